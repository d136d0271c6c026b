// Stand-in for Google Mobile Ads' InterstitialAd (scrambled names: a()=isLoaded, b()=isLoading,
// a(String)=setAdUnitId, a(AdRequest)=loadAd, a(AdListener)=setAdListener, c()=show). No network: a load
// succeeds at once, a show reports opened and then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {}

	public boolean a() { return loaded; }
	public boolean b() { return false; }
	public void a(String adUnitId) {}
	public void a(AdListener l) { listener = l; }

	public void a(AdRequest request) {
		loaded = true;
		new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onAdLoaded(); });
	}

	public void c() {
		if (!loaded) return;
		loaded = false;
		if (listener != null) {
			listener.onAdOpened();
			listener.onAdClosed();
		}
	}
}
