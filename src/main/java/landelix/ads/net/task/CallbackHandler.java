/*
 * Turns ServerSyncTask's what codes into listener calls on the Looper thread that built the task.
 * Codes 0, 2 and 3 mean loaded, while 1 and any other code mean failed. Nothing happens when the
 * task has no listener.
 */
package landelix.ads.net.task;

import android.os.Handler;
import android.os.Message;

final class CallbackHandler extends Handler
{

	private ServerSyncTask task;


	CallbackHandler ( ServerSyncTask task )
	{
		this.task = task;
	}

	@Override
	public final void handleMessage ( Message msg )
	{
		super.handleMessage ( msg );
		switch ( msg.what )
		{
			case 0:
				if ( this.task.listener != null )
				{
					this.task.listener.onAdLoaded ();
				}

				break;
			case 1:

				if ( this.task.listener != null )
				{
					this.task.listener.onAdFailed ();
				}
				break;
			case 2:
				if ( this.task.listener != null )
				{
					this.task.listener.onAdLoaded ();
				}
				break;

			case 3:
				if ( this.task.listener != null )
				{
					this.task.listener.onAdLoaded ();
				}
				break;

			default:
				if ( this.task.listener != null )
				{
					this.task.listener.onAdFailed ();
				}
				break;
		}

	}
}
