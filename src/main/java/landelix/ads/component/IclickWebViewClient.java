/*
 * WebViewClient for IclickWebview that sends every page start through handleUrl and closes the
 * view when a load fails. Whether a close also finishes the hosting activity depends on whether
 * the view's title matches the full_screen string, ignoring case.
 */
package landelix.ads.component;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mocolara.colorsplasheffectspro.R;

final class IclickWebViewClient extends WebViewClient {

	private IclickWebview webView;
	
	IclickWebViewClient(IclickWebview wv) {
		this.webView = wv;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		boolean finishA =  webView.title.equalsIgnoreCase(webView.context
				.getString(R.string.full_screen));
		// Runs before the default handling, so an action link is acted on as soon as it starts to
		// load.
		webView.handleUrl(view, finishA, url);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		
		boolean finishA =  webView.title.equalsIgnoreCase(webView.context
				.getString(R.string.full_screen));
		
		webView.closeView(finishA);
	}

}
