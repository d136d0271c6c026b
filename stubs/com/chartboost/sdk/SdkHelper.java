// Stand-in for Chartboost SDK's helper: posts messages to their target on the main thread, sets up a web view.
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.request.AdRequestManager;
import com.chartboost.sdk.request.ContentWebView;

public final class SdkHelper {
	public static void post(Message m) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (m.target instanceof AdRequestManager.Callbacks) ((AdRequestManager.Callbacks) m.target).dispatch(m.response);
		});
	}

	public static void configure(Context context, ContentWebView view, SdkCore.Config config) {
		view.getSettings().setJavaScriptEnabled(true);
	}
}
