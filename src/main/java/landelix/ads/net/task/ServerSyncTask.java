/*
 * Runs one server exchange on a pool thread, chosen by mode: 0 reports the install, 1 fetches the
 * ad configuration, 2 sends a log entry, 4 fetches recommendations and 5 fetches top-ads data, and
 * any other mode does nothing. Each request builds a JSON object, encrypts it with
 * SharedHelper.encryptAdPayload and posts it as a form field, and results are stored through
 * SharedHelper. Outcomes come back through four Handlers made in the constructor. Install and log
 * replies start a mode-1 fetch through RetryHandler, and the fetch reports to the listener through
 * CallbackHandler.
 */
package landelix.ads.net.task;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import com.qualaria.nameart.util.SharedHelper;

import com.mocolara.colorsplasheffectspro.R;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Locale;

import landelix.ads.callback.AdCallback;
import landelix.ads.net.config.AdConfig;
import landelix.ads.util.AdUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerSyncTask implements Runnable
{

	/**
	 * Package-private so the handlers can read it; it is passed on to each task they start.
	 */
	Context		context;
	private int				mode;
	private OkHttpClient	client;

	/**
	 * Null when the two-argument constructor is used. CallbackHandler then reports nothing, and
	 * RetryHandler starts the next task without a listener.
	 */
	AdCallback listener;

	/**
	 * Each Handler uses the no-argument constructor, so it binds to the Looper of the thread that
	 * builds this task. Building on a thread without a Looper throws, and handleMessage runs on
	 * that thread, not on the pool thread.
	 */
	private Handler logHandler;
	private Handler retryHandler;
	private Handler callbackHandler;
	private Handler recommendHandler;

	/**
	 * Tasks built here carry no listener, so their fetch outcomes reach no callback.
	 */
	public ServerSyncTask ( Context context , int mode )
	{
		this.logHandler = new LogGgHandler ( ServerSyncTask.this );
		this.retryHandler = new RetryHandler ( ServerSyncTask.this );
		this.callbackHandler = new CallbackHandler ( ServerSyncTask.this );
		this.recommendHandler = new RecommendHandler ( ServerSyncTask.this );
		this.mode = mode;
		this.context = context;
		this.client = new OkHttpClient ();
		this.listener = null;
	}

	/**
	 * Same set-up as the two-argument constructor, plus the listener that CallbackHandler and
	 * RetryHandler use.
	 */
	public ServerSyncTask ( Context context , int mode , AdCallback listener )
	{
		this.logHandler = new LogGgHandler ( ServerSyncTask.this );
		this.retryHandler = new RetryHandler ( ServerSyncTask.this );
		this.callbackHandler = new CallbackHandler ( ServerSyncTask.this );
		this.recommendHandler = new RecommendHandler ( ServerSyncTask.this );
		this.mode = mode;
		this.context = context;
		this.client = new OkHttpClient ();
		this.listener = listener;
	}

	@Override
	public final void run ()
	{
		// Lowers the pool thread's priority before the blocking network call.
		android.os.Process.setThreadPriority ( android.os.Process.THREAD_PRIORITY_BACKGROUND );
		// Mode 2 posts a log entry under the form field "even", not the "data" field that the
		// other modes use.
		if ( mode == 2 )
		{

			//_________________________________
			// ________SEND LOG GG TASK_________
			// ________________________________

			Locale loc = Locale.getDefault ();
			String lang = loc.getLanguage ();
			// Guarantees "lang" is put, because JSONObject.put with a null value would drop the
			// key.
			if ( lang == null ) lang = "";

			Date date = new Date ();
			// Whole seconds, so 5,999 ms becomes 5.
			long timeTmp = date.getTime () / 1000;
			try
			{
				String packName = context.getPackageName ();
				String action = AdConfig.ACTION_LOG_GG;

				JSONObject rootJSONObject = new JSONObject ();
				rootJSONObject.put ( "pk" , packName );
				rootJSONObject.put ( "time" , timeTmp + "" );
				rootJSONObject.put ( "action" , action );
				rootJSONObject.put ( "lang" , lang + "" );
				rootJSONObject.put ( "ver" , "1.0.3" );

				String data = rootJSONObject.toString ();
				if ( data != null )
				{
					// Only the result of SharedHelper.encryptAdPayload goes out, under the form field "even".
					data = SharedHelper.encryptAdPayload ( data );
					RequestBody body = new FormEncodingBuilder ().add (
							"even" , data ).build ();

					Request request = new Request.Builder ()
							.url ( AdConfig.URL_LOG_GG )
							.post ( body )
							.build ();

					Response response = this.client.newCall ( request ).execute ();
					// A non-2xx status closes the body and throws. The catch below only prints it,
					// so no fetch follows in this mode.
					if ( !response.isSuccessful () )
					{
						response.body ().close ();
						throw new IOException (
								"Unexpected code " + response );
					}

					String res = response.body ().string ();
					// An empty body ends the task with nothing stored and no follow-up fetch.
					if ( res != null && !res.equals ( "" ) )
					{
						try
						{
							String dataRes = SharedHelper.getJsonString ( res , "data" );
							if ( dataRes != null && !dataRes.equals ( "" ) )
							{
								SharedHelper.setLogGgSuccess ( this.context , true );
							}
							// Reached whether or not "data" was set, so any parsed reply starts a
							// mode-1 fetch.
							this.notifyRetry ();
						}
						catch ( JSONException ex )
						{
							ex.printStackTrace ();
							this.notifyRetry ();
						}
					}
				}
			}
			catch ( JSONException e )
			{
				e.printStackTrace ();
			}
			catch ( UnsupportedEncodingException e )
			{
				e.printStackTrace ();
			}
			catch ( Exception e )
			{
				e.printStackTrace ();
			}

		}
		else if ( mode == 0 )
		{

			//_________________________________
			// ________INSTALL TASK____________
			// ________________________________

			try
			{
				// Mode 0 reports the install. Its URL adds fixed os and sdk_ver query parameters
				// after AdConfig's own parameters.
				String url = AdConfig.URL_INSTALL + AdConfig.URL_INSTALL_PARAMS +
						"&os=android&sdk_ver=1.0.3";

				String refferer = "";
				// The stored referrer is sent only until an install report has succeeded; after
				// that the field goes out as "".
				if ( !SharedHelper.getBoolean ( "INSTALL_SUCCESS" , this.context ) )
				{
					refferer = SharedHelper.getString ( "Referer" , this.context );
					if ( refferer == null || refferer.equals ( "" ) )
					{
						refferer = "";
					}
				}
				String source = AdUtils.getSource ( this.context );
				// A null source falls back to the app's string resource so the key is still
				// present.
				if ( source == null ) source = this.context.getString ( R.string.undifined );
				String deviceId = SharedHelper.getString ( "device_id" , this.context );
				String adsId = AdUtils.getAdvertisingId ();
				String deviceName = AdUtils.getDeviceName ();
				String os = Build.VERSION.RELEASE;
				String appVersion = AdUtils.getAppVersion ( this.context );
				String installer = AdUtils.getInstaller ( this.context );
				String packageName = this.context.getPackageName ();
				JSONObject rootJSONObject = new JSONObject ();
				rootJSONObject.put ( AdConfig.KEY_SOURCE , source );
				rootJSONObject.put ( AdConfig.KEY_DEVICE_ID , deviceId );
				rootJSONObject.put ( AdConfig.KEY_ADVERTISING_ID , adsId );
				rootJSONObject.put ( AdConfig.KEY_DEVICE_NAME , deviceName );
				rootJSONObject.put ( AdConfig.KEY_OS_VERSION , os );
				rootJSONObject.put ( AdConfig.KEY_APP_VERSION , appVersion );
				rootJSONObject.put ( AdConfig.KEY_INSTALLER , installer );
				rootJSONObject.put ( AdConfig.KEY_PACKAGE_NAME , packageName );
				rootJSONObject.put ( AdConfig.KEY_REFERRER , refferer );
				rootJSONObject.put ( AdConfig.KEY_RESERVED_FIRST , "" );
				rootJSONObject.put ( AdConfig.KEY_RESERVED_SECOND , "" );

				Date currentTime = new Date ();
				rootJSONObject.put ( AdConfig.KEY_TIMESTAMP ,
						( currentTime.getTime () / 1000 ) );

				String data = rootJSONObject.toString ();
				RequestBody body = new FormEncodingBuilder ().add ( "data" ,
						SharedHelper.encryptAdPayload ( data ) ).build ();
				Request request = new Request.Builder ().url ( url ).post ( body ).build ();
				Response response = this.client.newCall ( request ).execute ();

				// A non-2xx reply throws here, and the IOException catch prints it and starts a
				// mode-1 fetch.
				if ( !response.isSuccessful () )
				{
					response.body ().close ();
					throw new IOException (
							"Unexpected code " + response );
				}

				String res = response.body ().string ();
				// An empty body ends the task without a fetch, unlike every failure path below,
				// each of which calls notifyRetry.
				if ( res != null && !res.equals ( "" ) )
				{
					try
					{
						JSONObject jobj = new JSONObject ( res );
						// Only status 1 marks the install done and stores the current time in
						// milliseconds as LastLogTime, so later reports leave out the referrer.
						// Any other status, such as 0, stores nothing but still starts the fetch.
						int successTmp = SharedHelper.getJsonInt ( jobj , "status" );
						if ( successTmp == 1 )
						{
							SharedHelper.put ( "LastLogTime" , new Date ().getTime () , this.context );
							SharedHelper.put ( "INSTALL_SUCCESS" , true , this.context );
						}
						this.notifyRetry ();
					}
					catch ( JSONException ex )
					{
						ex.printStackTrace ();
						this.notifyRetry ();
					}
				}
			}

			catch ( IOException e )
			{
				// Every failure in this mode still starts a mode-1 fetch through RetryHandler.
				e.printStackTrace ();
				this.notifyRetry ();
			}

			catch ( PackageManager.NameNotFoundException e )
			{
				e.printStackTrace ();
				this.notifyRetry ();
			}

			catch ( JSONException e )
			{
				e.printStackTrace ();
				this.notifyRetry ();
			}
			catch ( Exception e )
			{
				e.printStackTrace ();
				this.notifyRetry ();
			}
		}
		else if ( mode == 1 )
		{

			//_________________________________
			// ________FETCH DATA TASK_________
			// ________________________________

			try
			{

				// Mode 1 fetches the ad configuration. Every failure sends message 1 to
				// CallbackHandler, and only a completed applyConfig sends message 0.
				String url = AdConfig.URL_FETCH_CONFIG;

				String packageName = this.context.getPackageName ();
				String deviceId = SharedHelper.getString ( "device_id" , this.context );
				String advertisingId = AdUtils.getAdvertisingId ();


				JSONObject rootJSONObject = new JSONObject ();
				rootJSONObject.put ( AdConfig.KEY_PACKAGE_NAME , packageName );
				rootJSONObject.put ( AdConfig.KEY_DEVICE_ID , deviceId );
				rootJSONObject.put ( AdConfig.KEY_SDK_VERSION , "1.0.3" );
				rootJSONObject.put ( AdConfig.KEY_ADVERTISING_ID , advertisingId );

				Date currentTime = new Date ();
				rootJSONObject.put ( AdConfig.KEY_TIMESTAMP ,
						( currentTime.getTime () / 1000 ) );

				String dataRequest = rootJSONObject.toString ();

				dataRequest = SharedHelper.encryptAdPayload ( dataRequest );

				// The SDK version travels both inside the SharedHelper.encryptAdPayload payload and as a plain form field.
				RequestBody body = new FormEncodingBuilder ().add ( "data" , dataRequest ).add (
						AdConfig.KEY_SDK_VERSION , "1.0.3" ).build ();
				Request request = new Request.Builder ().url ( url ).post ( body ).build ();
				Response response = this.client.newCall ( request ).execute ();
				// 404 starts the log task (until one succeeded), 200 clears its success.
				this.logHandler.sendEmptyMessage ( response.code () );

				// Checked after the status has gone to LogGgHandler, so a 404 reaches that handler
				// and also fails here with message 1.
				if ( !response.isSuccessful () )
				{
					response.body ().close ();
					throw new IOException (
							"Unexpected code " + response );
				}

				String res = response.body ().string ();
				if ( res != null && !res.equals ( "" ) )
				{
					try
					{
						String data = SharedHelper.getJsonString ( res , "data" );
						if ( data != null && !data.equals ( "" ) )
						{
							// The fetch time is stored before the payload is decrypted and
							// applied, so it stays set even if applyConfig throws.
							SharedHelper.setLastTimeConfig ( this.context , new Date ().getTime () );
							this.applyConfig ( SharedHelper.decryptAdPayload ( data ) );
						}
						else
						{
							this.callbackHandler.sendEmptyMessage ( 1 );
						}
					}
					catch ( JSONException ex )
					{
						ex.printStackTrace ();
						this.callbackHandler.sendEmptyMessage ( 1 );
					}
					catch ( Exception e )
					{
						e.printStackTrace ();
						this.callbackHandler.sendEmptyMessage ( 1 );
					}
				}
				else
				{
					// An empty body counts as a failure.
					this.callbackHandler.sendEmptyMessage ( 1 );
				}

			}

			// A failed request (no server, a non-2xx status) is a failure too (message 1).
			catch ( IOException e )
			{
				e.printStackTrace ();
				this.callbackHandler.sendEmptyMessage ( 1 );
			}

			catch ( JSONException e )
			{
				e.printStackTrace ();
				this.callbackHandler.sendEmptyMessage ( 1 );
			}
			catch ( Exception e )
			{
				e.printStackTrace ();
				this.callbackHandler.sendEmptyMessage ( 1 );
			}
		}
		else if ( mode == 4 )
		{

			//_________________________________
			// ________RECOMMEND TASK_________
			// ________________________________

			try
			{
				// Mode 4 fetches recommendations. Failures are only printed and reach no handler.
				String url = AdConfig.URL_RECOMMEND;
				String packageName = this.context.getPackageName ();
				String deviceId = SharedHelper.getString ( "device_id" , this.context );
				String advertisingId = AdUtils.getAdvertisingId ();
				String deviceName = AdUtils.getDeviceName ();
				String os = Build.VERSION.RELEASE;

				JSONObject rootJSONObject = new JSONObject ();
				rootJSONObject.put ( AdConfig.KEY_PACKAGE_NAME , packageName );
				rootJSONObject.put ( AdConfig.KEY_DEVICE_ID , deviceId );
				rootJSONObject.put ( AdConfig.KEY_SDK_VERSION , "1.0.3" );
				rootJSONObject.put ( AdConfig.KEY_ADVERTISING_ID , advertisingId );
				rootJSONObject.put ( AdConfig.KEY_DEVICE_NAME , deviceName );
				rootJSONObject.put ( AdConfig.KEY_OS_VERSION , os );

				Date currentTime = new Date ();
				rootJSONObject.put ( AdConfig.KEY_TIMESTAMP ,
						( currentTime.getTime () / 1000 ) );

				String dataRequest = rootJSONObject.toString ();

				dataRequest = SharedHelper.encryptAdPayload ( dataRequest );

				RequestBody body = new FormEncodingBuilder ().add ( "data" , dataRequest ).build ();
				Request request = new Request.Builder ().url ( url ).post ( body ).build ();
				Response response = this.client.newCall ( request ).execute ();

				if ( !response.isSuccessful () )
				{
					response.body ().close ();
					throw new IOException (
							"Unexpected code " + response );
				}

				String res = response.body ().string ();
				if ( res != null && !res.equals ( "" ) )
				{
					// The raw body is passed to SharedHelper.setRecommendData before RecommendHandler runs. An empty body
					// passes "" and sends no message.
					SharedHelper.setRecommendData ( this.context , res );
					this.recommendHandler.sendEmptyMessage ( 0 );
				}
				else
				{
					SharedHelper.setRecommendData ( this.context , "" );
				}
			}

			catch ( IOException e )
			{
				e.printStackTrace ();
			}
			catch ( Exception e )
			{
				e.printStackTrace ();
			}
		}
		else if ( mode == 5 )
		{

			try
			{
				// SharedHelper.setTopAdsData gets "" before the request. Only a non-empty "data" field later passes
				// anything else to it.
				SharedHelper.setTopAdsData ( this.context , "" );
				String url = AdConfig.URL_CODE_DATA;

				String packageName = this.context.getPackageName ();
				String deviceId = SharedHelper.getString ( "device_id" , this.context );
				String advertisingId = AdUtils.getAdvertisingId ();
				String os = Build.VERSION.RELEASE;

				JSONObject rootJSONObject = new JSONObject ();
				rootJSONObject.put ( AdConfig.KEY_PACKAGE_NAME , packageName );
				rootJSONObject.put ( AdConfig.KEY_DEVICE_ID , deviceId );
				rootJSONObject.put ( AdConfig.KEY_SDK_VERSION , "1.0.3" );
				rootJSONObject.put ( AdConfig.KEY_ADVERTISING_ID , advertisingId );
				rootJSONObject.put ( AdConfig.KEY_OS_VERSION , os );
				rootJSONObject.put ( "code" , 1 + "" );

				Date currentTime = new Date ();
				rootJSONObject.put ( AdConfig.KEY_TIMESTAMP ,
						( currentTime.getTime () / 1000 ) );

				String dataRequest = rootJSONObject.toString ();
				dataRequest = SharedHelper.encryptAdPayload ( dataRequest );

				RequestBody body = new FormEncodingBuilder ().add ( "data" , dataRequest ).add (
						AdConfig.KEY_SDK_VERSION , "1.0.3" ).add ( "code" , 1 + "" ).build ();
				Request request = new Request.Builder ().url ( url ).post ( body ).build ();

				Response response = this.client.newCall ( request ).execute ();

				// A non-2xx reply throws before anything is stored, so the "" stored above stays.
				if ( !response.isSuccessful () )
				{
					response.body ().close ();
					throw new IOException (
							"Unexpected code " + response );
				}

				String res = response.body ().string ();
				if ( res != null && !res.equals ( "" ) )
				{
					try
					{
						// A missing or empty "data" field stores "". The field is stored as
						// received, with no decryptAdPayload call, unlike mode 1.
						String data = SharedHelper.getJsonString ( res , "data" );
						if ( data != null && !data.equals ( "" ) )
						{
							SharedHelper.setTopAdsData ( this.context , data );
						}
						else
						{
							SharedHelper.setTopAdsData ( this.context , "" );
						}
					}
					catch ( JSONException ex )
					{
						ex.printStackTrace ();
					}
					catch ( Exception e )
					{
						e.printStackTrace ();
					}
				}

			}

			catch ( IOException e )
			{
				e.printStackTrace ();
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



	/**
	 * Any message to RetryHandler starts a new mode-1 task on the pool.
	 */
	private void notifyRetry ()
	{
		this.retryHandler.sendEmptyMessage ( 0 );
	}


	/**
	 * Copies the decrypted configuration into SharedHelper storage and sends message 0 only when
	 * every step completes. optInt and optString give 0 and "" for missing keys, so those settings
	 * are stored as zero or empty. A throw partway through leaves the values stored before it in
	 * place, and run then sends message 1.
	 */
	private void applyConfig ( String data ) throws JSONException
	{

		JSONObject rootJSONObject = new JSONObject ( data );

		int countCampaign = rootJSONObject.optInt ( "count_campaign" );
		SharedHelper.put ( "CAMPAIGN_COUNT" , countCampaign , this.context );

		int actionCount = rootJSONObject.optInt ( "action_count" );
		SharedHelper.put ( "ACTION_COUNT" , actionCount , this.context );

		int durationShowAds = rootJSONObject.optInt ( "duration_show_ads" );
		SharedHelper.setDurationShowAds ( this.context , durationShowAds );

		int durationDeltaShowAds = rootJSONObject.optInt ( "duration_delta_show_ads" );
		SharedHelper.setDurationDeltaShowAds ( this.context , durationDeltaShowAds );

		SharedHelper.put ( "AdsEverywhere" , rootJSONObject.optInt ( "make_everywhere" ) , this.context );

		int firstTimeShow =
				rootJSONObject.optInt ( "delay_show_ads" );
		// A missing or non-positive delay becomes 3: both 0 and -2 store 3, while 5 stores 5.
		if ( firstTimeShow <= 0 )
		{
			firstTimeShow = 3;
		}

		int recommentInt = rootJSONObject.optInt ( "active_recommend" );
		SharedHelper.put ( "Recomment_SHOW" , recommentInt , this.context );

		SharedHelper.put ( "TimeFirstShow" , firstTimeShow , this.context );

		SharedHelper.put ( "market_go_update" , rootJSONObject.optString ( "market_go_update" ) ,
				this.context );

		JSONObject inAppObj = rootJSONObject.optJSONObject ( "in_app" );
		// The in_app weights, and the ads_video weights below, are written only when their object
		// is present; otherwise the earlier values stay.
		if ( inAppObj != null )
		{
			SharedHelper.setInAppWeight ( this.context , 0 , inAppObj.optInt ( "among_fb_inapp" ) );
			SharedHelper.setInAppWeight ( this.context , 1 , inAppObj.optInt ( "among_gg_inapp" ) );
			SharedHelper.setInAppWeight ( this.context , 2 , inAppObj.optInt ( "among_top_inapp" ) );
			SharedHelper.setInAppWeight ( this.context , 3 , inAppObj.optInt ( "among_unity_inapp" ) );

		}

		JSONObject adsVideoObj = rootJSONObject.optJSONObject ( "ads_video" );
		if ( adsVideoObj != null )
		{
			SharedHelper.setVideoWeight ( this.context , 0 , adsVideoObj.optInt ( "among_video_gg" ) );
			SharedHelper.setVideoWeight ( this.context , 1 , adsVideoObj.optInt ( "among_video_unity" ) );
			SharedHelper.setVideoWeight ( this.context , 2 , adsVideoObj.optInt ( "among_video_chartboot" ) );

		}

		String senderIdOld = SharedHelper.getString ( "SENDER_ID" , this.context );
		String senderId = rootJSONObject.optString ( "sender_id" );
		if ( senderId != null && !senderId.equals ( "" ) )
		{
			// Passed on only when the new id is non-empty and differs from the stored one. SharedHelper.setToken
			// then gets "".
			if ( senderIdOld == null || senderIdOld.equals ( "" ) || !senderIdOld.equals ( senderId ) )
			{
				SharedHelper.setSenderId ( this.context , senderId );
				SharedHelper.setToken ( this.context , "" );
			}
		}

		SharedHelper.put ( "BATERRY_SHOW" , rootJSONObject.optInt ( "run_changer_battery" ) , this.context );
		SharedHelper.put ( "ShowAdsInApp" , rootJSONObject.optInt ( "show_inapp" ) , this.context );

		int countInApp = rootJSONObject.optInt ( "duration_show_inapp" );
		SharedHelper.setDeltaTimeInApp ( this.context , countInApp );

		JSONObject unityObj = rootJSONObject.optJSONObject ( "ads_unity" );
		SharedHelper.put ( "Unity_SHOW" , unityObj.optInt ( "unity_show" ) , this.context );
		SharedHelper.put ( "Unity_ID_FULL" , unityObj.optString ( "unity_app_id" ) , this.context );

		JSONObject fbAdsObj = rootJSONObject.optJSONObject ( "ads_fb" );
		SharedHelper.put ( "FB_SHOW" , fbAdsObj.optInt ( "show" ) , this.context );
		SharedHelper.put ( "FB_ID" , fbAdsObj.optString ( "id" ) , this.context );
		SharedHelper.put ( "FB_ID_FULL" , fbAdsObj.optString ( "fb_full_screen_id" ) , this.context );
		SharedHelper.put ( "FB_ID_NATIVE" , fbAdsObj.optString ( "fb_native_id" ) , this.context );

		JSONObject ggAdsObj = rootJSONObject.optJSONObject ( "ads_gg" );
		SharedHelper.put ( "GG_SHOW" , ggAdsObj.optInt ( "show" ) , this.context );
		SharedHelper.put ( "GG_ID_BANNER" , ggAdsObj.optString ( "id_banner" ) , this.context );
		SharedHelper.put ( "GG_ID_REWARDED" , ggAdsObj.optString ( "id_rewarded_video" ) , this.context );
		SharedHelper.put ( "GG_ID_FULL" , ggAdsObj.optString ( "id_full_screen" ) , this.context );
		SharedHelper.put ( "GG_ID_Native" , ggAdsObj.optString ( "native_id" ) , this.context );

		int nativeWidth = ggAdsObj.optInt ( "native_template_width" );
		int nativeHeight = ggAdsObj.optInt ( "native_template_height" );

		// Sizes below the minimums fall back to 320: a width of 300 and height of 200 store 300 by
		// 320, and a width of 250 and height of 260 store 320 by 260.
		if ( nativeHeight < 250 ) nativeHeight = 320;
		if ( nativeWidth < 280 ) nativeWidth = 320;

		SharedHelper.put ( "NativeWidth" , nativeWidth , this.context );
		SharedHelper.put ( "NativeHeight" , nativeHeight , this.context );

		JSONObject kitidiObj = rootJSONObject.optJSONObject ( "ads_kitidi" );
		SharedHelper.put ( "KITIDI_SHOW" , kitidiObj.optInt ( "show" ) , this.context );

		kitidiObj.optInt ( "among" );

		SharedHelper.setKitidiWeight ( this.context , 2 , kitidiObj.optInt ( "among_notificaton" ) );
		SharedHelper.setKitidiWeight ( this.context , 3 , kitidiObj.optInt ( "among_floating" ) );
		SharedHelper.setKitidiWeight ( this.context , 4 , kitidiObj.optInt ( "among_fullscreen" ) );
		SharedHelper.setKitidiWeight ( this.context , 1 , kitidiObj.optInt ( "among_fullscreen_google" ) );
		SharedHelper.setKitidiWeight ( this.context , 0 , kitidiObj.optInt ( "among_fullscreen_fb" ) );

		JSONObject chartboostObj = rootJSONObject.optJSONObject ( "chartboost_sdk" );
		SharedHelper.put ( "ChartBoostAppId" , chartboostObj.optString ( "app_id" ) , this.context );
		SharedHelper.put ( "ChartBoostSignature" , chartboostObj.optString ( "app_signature" ) , this.context );

		// Resets the stored counter each time a configuration is applied.
		SharedHelper.put ( "CURRENT_COUNT" , 0 , this.context );
		try
		{
			// A failure here is printed and does not stop the remaining steps.
			AdUtils.refreshPackageInfo ( this.context );
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			e.printStackTrace ();
		}

		// Unlike the optInt calls above, getInt throws JSONException when the key is absent or not
		// a number, so the success message below is not sent.
		int versionCode = rootJSONObject.getInt ( "version_code" );
		int updateImportant = rootJSONObject.getInt ( "update_important" );
		SharedHelper.put ( "Key_VersionCode" , versionCode , this.context );
		SharedHelper.put ( "update_important" , updateImportant , this.context );

		this.callbackHandler.sendEmptyMessage ( 0 );
	}

}
