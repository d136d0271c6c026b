// Stand-in for Chartboost SDK's web view client: marks the impression loaded when the page finishes.
package com.chartboost.sdk.request;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebClient extends WebViewClient {
	private final Impression owner;

	public WebClient(Impression owner) { this.owner = owner; }

	@Override
	public void onPageFinished(WebView view, String url) { owner.loaded = true; }
}
