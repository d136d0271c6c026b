// Stand-in for Chartboost SDK's ad web view.
package com.chartboost.sdk.request;

import android.content.Context;
import android.webkit.WebView;

public class ContentWebView extends WebView {
	public ContentWebView(Context context) { super(context); }
}
