package landelix.ads.net.task;

import android.os.Handler;
import android.os.Message;
import com.qualaria.nameart.util.SharedHelper;

import org.json.JSONException;

/**
 * Reads "Save_Recomment" through SharedHelper.getString and takes its "data" field. When that is non-empty, it goes
 * through SharedHelper.decryptAdPayload and then SharedHelper.getJsonString with "title_menu". Any exception is only printed.
 */
final class RecommendHandler extends Handler
{

	private ServerSyncTask task;

	RecommendHandler ( ServerSyncTask task )
	{
		this.task = task;
	}

	@Override
	public final void handleMessage ( Message msg )
	{
		super.handleMessage ( msg );
		try
		{
			String jstr = SharedHelper.getString ( "Save_Recomment" , this.task.context );
			String data = SharedHelper.getJsonString ( jstr , "data" );

			if ( data != null && !data.equals ( "" ) )
			{
				data = SharedHelper.decryptAdPayload ( data );
				SharedHelper.getJsonString ( data , "title_menu" );
			}

		}
		catch ( JSONException e )
		{
			e.printStackTrace ();
		}
		catch ( Exception e )
		{
			e.printStackTrace ();
		}
	}
}
