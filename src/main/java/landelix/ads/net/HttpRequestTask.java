/*
 * Fetches a URL with an OkHttp GET on an AsyncTask worker thread and reports the result to a
 * RequestCallback on the main thread. A non-empty body goes to onResult, and a null or "" result
 * goes to onEmpty.
 */
package landelix.ads.net;

import android.os.AsyncTask;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public final class HttpRequestTask extends AsyncTask
{

	private OkHttpClient client   = new OkHttpClient();
	private String       url;
	private RequestCallback callback;

	public HttpRequestTask ( String url , RequestCallback callback )
	{
		this.url = url;
		this.callback = callback;
	}

	@Override
	protected final void onPreExecute ()
	{
		super.onPreExecute ();
	}

	@Override
	protected final Object doInBackground ( Object[] params )
	{
		return fetchBody ();
	}

	@Override
	protected final void onPostExecute ( Object body )
	{
		String result = (String) body;
		super.onPostExecute ( result );
		if ( result != null && !result.equals ( "" ) )
		{
				this.callback.onResult ( result );
		}
		else
		{
			this.callback.onEmpty ();
		}
	}


	private String fetchBody ()
	{
		// An IOException leaves null, which onPostExecute turns into onEmpty. The status code is
		// not checked, so any body that is read gets returned.
		Request request = new Request.Builder ().url ( this.url ).build ();
		String bodyRes = null;
		try
		{
			Response response = this.client.newCall ( request ).execute ();
			bodyRes = response.body ().string ();
		}
		catch ( IOException e )
		{
			e.printStackTrace ();
		}
		return bodyRes;
	}

}
