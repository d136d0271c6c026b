// Stand-in for Facebook Audience Network's NativeAd. No network: a load succeeds at once.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {
	private AdListener listener;
	private boolean loaded;

	public NativeAd(Context context, String placementId) {}

	public void setAdListener(AdListener l) { listener = l; }
	public boolean isAdLoaded() { return loaded; }

	public void loadAd() {
		loaded = true;
		new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onAdLoaded(this); });
	}
}
