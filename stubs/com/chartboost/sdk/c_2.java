// Stand-in for Chartboost's facade (scrambled: a(Activity,String,String)=startWithAppId, a..f(Activity)=the
// activity lifecycle calls, a(f)=setDelegate, b(String)=cacheRewardedVideo, a(String)=hasRewardedVideo,
// c(String)=showRewardedVideo). No network: a cache succeeds at once, a show reports the reward and the close.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class c_2 {
	private static final Set<String> cached = new HashSet<>();
	private static f delegate;

	public static void a(Activity activity, String appId, String signature) {}
	public static void a(Activity activity) {}
	public static void b(Activity activity) {}
	public static void c(Activity activity) {}
	public static void d(Activity activity) {}
	public static void e(Activity activity) {}
	public static void f(Activity activity) {}

	public static void a(f d) { delegate = d; }

	public static boolean a(String location) { return cached.contains(location); }

	public static void b(String location) {
		cached.add(location);
		new Handler(Looper.getMainLooper()).post(() -> { if (delegate != null) delegate.a(location); });
	}

	public static void c(String location) {
		if (!cached.remove(location)) return;
		if (delegate != null) {
			delegate.a(0);
			delegate.a();
		}
	}
}
