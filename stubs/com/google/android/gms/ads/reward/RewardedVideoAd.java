// Stand-in for Google Mobile Ads' RewardedVideoAd (a(listener)=setRewardedVideoAdListener,
// a(String,AdRequest)=loadAd, a()=isLoaded, b()=show). No network: a load succeeds at once, a show
// reports opened, started, completed, the reward and closed.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {
	private RewardedVideoAdListener listener;
	private boolean loaded;

	public void a(RewardedVideoAdListener l) { listener = l; }
	public boolean a() { return loaded; }

	public void a(String unitId, AdRequest request) {
		loaded = true;
		new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.a(); });
	}

	public void b() {
		if (!loaded) return;
		loaded = false;
		if (listener != null) {
			listener.b();
			listener.c();
			listener.f();
			listener.a(new RewardItem("coins", 1));
			listener.d();
		}
	}
}
