/*
 * Ad-load callback for GiftDialog. Either outcome reveals the dialog's reload button, and a
 * failure also notifies the application and resets the gift animation.
 */
package landelix.ads.dialog;

import android.view.View;

import landelix.ads.callback.AdCallback;

/**
 * 
 * FaceBook ads listener, just used by GiftDialog class
 * 
 */
final class GiftAdsListener implements AdCallback {
	private GiftDialog dialog;

	GiftAdsListener(GiftDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onAdLoaded() {
		dialog.reloadButton.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAdFailed() {
		dialog.app.onAdFailed();
		dialog.reloadButton.setVisibility(View.VISIBLE);
		dialog.giftAnimLayout.resetGift();
	}
}
