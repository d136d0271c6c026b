package landelix.ads.dialog;

import landelix.ads.component.GiftAnimationCallback;

/**
 * 
 * Gift animation listener, just used by RatingExitDialog class
 * 
 */
final class GiftAnimationListener implements GiftAnimationCallback {
	private RatingExitDialog dialog;

	GiftAnimationListener(RatingExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onGiftAnimationEnd() {
		// The ad load starts only once the gift animation has finished.
		dialog.faceBookAdsLayout.loadAd();
	}
}
