/*
 * Intercepts navigation in the web-view activity. A URL that contains the store path or the market
 * details scheme goes to AdUtils.openLink, and then the activity is finished. Every other
 * non-empty URL gets the default WebViewClient decision.
 */
package landelix.ads.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import landelix.ads.util.AdUtils;

final class UrlInterceptClient extends WebViewClient {

	private WebViewActivity activity;
	
	UrlInterceptClient(WebViewActivity wvActivity) {
		this.activity = wvActivity;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Stays false for a null or empty URL and for store links.
		boolean ret = false;

		if (url != null && !url.equals("")) {

			if (url.contains("play.google.com/store")
					|| url.contains("market://details?id=")) {

				AdUtils.openLink(activity, url);

				activity.finish();

			} else {

				ret = super.shouldOverrideUrlLoading(view, url);
			}

		}
		return ret;
	}
}
