package landelix.ads.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import landelix.ads.util.AdUtils;

/**
 * Shows the page of extra "URL"; store links go to the store. Opened from a promotion notification
 * (extra "NOTIFICATION"), it takes that notification away. Swiping a promotion away closes it.
 */
public class WebViewActivity extends Activity {

	private CloseReceiver closeReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new UrlInterceptClient(this));
		setContentView(webView);
		closeReceiver = new CloseReceiver(this);
		registerReceiver(closeReceiver, new IntentFilter(AdUtils.createReceiverIntent(this, 0, false, getPackageName()).getAction()));
		if (getIntent().getBooleanExtra("NOTIFICATION", false)) {
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1000);
		}
		String url = getIntent().getStringExtra("URL");
		if (url == null || url.equals("")) {
			new Handler().post(new FinishRunnable(this));
		} else {
			webView.loadUrl(url);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(closeReceiver);
		super.onDestroy();
	}
}
