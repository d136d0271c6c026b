// Stand-in for Chartboost SDK's web chrome client of the ad view.
package com.chartboost.sdk.request;

import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.RelativeLayout;

public class ChromeClient extends WebChromeClient {
	public ChromeClient(RelativeLayout container, RelativeLayout overlay, View loading, ContentWebView view, Impression owner, Handler handler) {}
}
