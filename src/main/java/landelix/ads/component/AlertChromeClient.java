/*
 * Suppresses JavaScript alert dialogs: each alert is confirmed at once and reported as handled, so
 * the page script goes on without a dialog appearing.
 */
package landelix.ads.component;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class AlertChromeClient extends WebChromeClient {

	public AlertChromeClient() {
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		result.confirm();
		return true;
	}

}
