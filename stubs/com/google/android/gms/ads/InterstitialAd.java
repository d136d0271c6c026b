// Stand-in for Google Mobile Ads' InterstitialAd. No network: a load succeeds at once, a show reports opened
// and then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {}

	public boolean isLoaded() { return loaded; }
	public boolean isLoading() { return false; }
	public void setAdUnitId(String adUnitId) {}
	public void setAdListener(AdListener l) { listener = l; }

	public void loadAd(AdRequest request) {
		loaded = true;
		new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onAdLoaded(); });
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		if (listener != null) {
			listener.onAdOpened();
			listener.onAdClosed();
		}
	}
}
