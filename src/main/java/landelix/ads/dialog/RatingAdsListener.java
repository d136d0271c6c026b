/*
 * Ad-load callback for RatingExitDialog. A successful load does nothing here, while a failure
 * resets the dialog's gift animation when that layout exists.
 */
package landelix.ads.dialog;

import landelix.ads.callback.AdCallback;

/**
 * 
 * FaceBook ads listener, just used by RatingExitDialog class
 * 
 */
final class RatingAdsListener implements AdCallback {
	private RatingExitDialog dialog;

	RatingAdsListener(RatingExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onAdLoaded() {

	}

	@Override
	public final void onAdFailed() {
		if (dialog.giftAnimLayout != null) {
			dialog.giftAnimLayout.resetGift();
		}
	}
}
