// Stand-in for Facebook Audience Network's InterstitialAd. No network: a load succeeds at once, a show
// reports displayed and then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId) {}

	public void setAdListener(InterstitialAdListener l) { listener = l; }
	public boolean isAdLoaded() { return loaded; }

	public void loadAd() {
		loaded = true;
		new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onAdLoaded(this); });
	}

	public boolean show() {
		if (!loaded) return false;
		loaded = false;
		if (listener != null) {
			listener.onInterstitialDisplayed(this);
			listener.onInterstitialDismissed(this);
		}
		return true;
	}
}
