// Stand-in for Chartboost SDK's exception tracker: logs the exception.
package com.chartboost.sdk.tracking;

import android.util.Log;

public final class ExceptionTracker {
	public static void track(Class<?> where, String what, Exception e) { Log.w(where.getSimpleName(), what, e); }
}
