// Stand-in for Chartboost's facade (startWithAppId, the activity lifecycle calls, setDelegate and the rewarded
// video calls). No network: a cache succeeds at once, a show reports the reward and the close.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
	private static final Set<String> cached = new HashSet<>();
	private static ChartboostDelegate delegate;

	public static void startWithAppId(Activity activity, String appId, String signature) {}
	public static void onCreate(Activity activity) {}
	public static void onStart(Activity activity) {}
	public static void onResume(Activity activity) {}
	public static void onPause(Activity activity) {}
	public static void onStop(Activity activity) {}
	public static void onDestroy(Activity activity) {}

	public static void setDelegate(ChartboostDelegate d) { delegate = d; }

	public static boolean hasRewardedVideo(String location) { return cached.contains(location); }

	public static void cacheRewardedVideo(String location) {
		cached.add(location);
		new Handler(Looper.getMainLooper()).post(() -> { if (delegate != null) delegate.didCacheRewardedVideo(location); });
	}

	public static void showRewardedVideo(String location) {
		if (!cached.remove(location)) return;
		if (delegate != null) {
			delegate.didCompleteRewardedVideo(0);
			delegate.didDismissRewardedVideo();
		}
	}
}
