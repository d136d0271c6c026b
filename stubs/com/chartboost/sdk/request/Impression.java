// Stand-in for Chartboost SDK's ad impression: its settings, main-thread handler, page state; close records why.
package com.chartboost.sdk.request;

import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.SdkCore;
import com.chartboost.sdk.model.ImpressionError;

public class Impression {
	public SdkCore.Config config = new SdkCore.Config();
	public Handler handler = new Handler(Looper.getMainLooper());
	public String baseUrl;
	public boolean loaded;
	public long startTime;
	public int requestedOrientation;
	public ImpressionError closedBy;

	public void close(ImpressionError reason) { closedBy = reason; }
}
