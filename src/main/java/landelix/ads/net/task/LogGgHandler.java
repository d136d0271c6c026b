package landelix.ads.net.task;

import android.os.Handler;
import android.os.Message;
import com.qualaria.nameart.util.SharedHelper;

/**
 * Reacts only to what 404 and 200. 404 starts a mode-2 task unless LogGGSuccess is set. 200 passes
 * false to SharedHelper.setLogGgSuccess.
 */
final class LogGgHandler extends Handler
{

	private ServerSyncTask task;

	LogGgHandler ( ServerSyncTask task )
	{
		this.task = task;
	}

	@Override
	public final void handleMessage ( Message msg )
	{
		super.handleMessage ( msg );
		if ( msg.what == 404 )
		{
			boolean isLogSucess = SharedHelper.getBoolean ( "LogGGSuccess" , this.task.context );
			if ( !isLogSucess )
			{
				ThreadPoolManager.getInstance ().execute ( new ServerSyncTask ( this.task.context , 2 ) );
			}
		}
		else if ( msg.what == 200 )
		{
			SharedHelper.setLogGgSuccess ( this.task.context , false );
		}
	}
}
