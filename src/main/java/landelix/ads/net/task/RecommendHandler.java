package landelix.ads.net.task;

import android.os.Handler;
import android.os.Message;
import android.support.c.a.g;

import org.json.JSONException;

/**
 * Reads "Save_Recomment" through g.b and takes its "data" field. When that is non-empty, it goes
 * through g.l and then g.a with "title_menu". Any exception is only printed.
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
			String jstr = g.b ( "Save_Recomment" , this.task.context );
			String data = g.a ( jstr , "data" );

			if ( data != null && !data.equals ( "" ) )
			{
				data = g.l ( data );
				g.a ( data , "title_menu" );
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
