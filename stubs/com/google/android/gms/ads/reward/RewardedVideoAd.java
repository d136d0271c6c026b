// Stand-in for Google Mobile Ads' RewardedVideoAd. No network: a load succeeds at once, a show
// reports opened, started, completed, the reward and closed.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {
	private RewardedVideoAdListener listener;
	private boolean loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener l) { listener = l; }
	public boolean isLoaded() { return loaded; }

	public void loadAd(String unitId, AdRequest request) {
		loaded = true;
		new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onRewardedVideoAdLoaded(); });
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		if (listener != null) {
			listener.onRewardedVideoAdOpened();
			listener.onRewardedVideoStarted();
			listener.onRewardedVideoCompleted();
			listener.onRewarded(new RewardItem("coins", 1));
			listener.onRewardedVideoAdClosed();
		}
	}
}
