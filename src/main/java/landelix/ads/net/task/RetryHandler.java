/*
 * On any message, starts a fresh mode-1 ServerSyncTask on the shared pool, passing on the listener
 * when the finishing task has one.
 */
package landelix.ads.net.task;

import android.os.Handler;
import android.os.Message;

final class RetryHandler extends Handler
{

	private ServerSyncTask task;


	RetryHandler ( ServerSyncTask task )
	{
		this.task = task;
	}

	@Override
	public final void handleMessage ( Message msg )
	{
		super.handleMessage ( msg );
		if ( this.task.listener != null )
		{
			ThreadPoolManager.getInstance ().execute ( new ServerSyncTask ( this.task.context , 1 ,
					this.task.listener ) );
		}
		else
		{
			ThreadPoolManager.getInstance ().execute ( new ServerSyncTask ( this.task.context , 1 ) );
		}
	}
}
