// Stand-in for Chartboost SDK's logger: writes to the Android log.
package com.chartboost.sdk.logging;

import android.util.Log;

public final class Logger {
	public static void error(Class<?> where, String what, Exception e) { Log.e(where.getSimpleName(), what, e); }
	public static void log(String tag, String message) { Log.d(tag, message); }
}
