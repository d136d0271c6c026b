// Stand-in for Unity Ads (UnityAds static facade). No network: load(placement) makes it ready at once and tells
// the listener; show(activity, placement) reports start and a completed finish.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
	public enum FinishState { ERROR, SKIPPED, COMPLETED }

	private static final Set<String> ready = new HashSet<>();
	private static IUnityAdsListener listener;

	public static void setListener(IUnityAdsListener l) { listener = l; }

	public static boolean isReady(String placementId) { return ready.contains(placementId); }

	public static void load(String placementId) {
		ready.add(placementId);
		new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onUnityAdsReady(placementId); });
	}

	public static void show(Activity activity, String placementId) {
		if (!ready.remove(placementId)) return;
		if (listener != null) {
			listener.onUnityAdsStart(placementId);
			listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
		}
	}
}
