package landelix.ads.dialog;

import landelix.ads.component.GiftAnimationCallback;

/**
 * 
 * Gift animation listener, just used by GiftDialog class
 * 
 */
final class GiftDialogAnimationListener implements GiftAnimationCallback {
	private GiftDialog dialog;

	GiftDialogAnimationListener(GiftDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onGiftAnimationEnd() {
		// Called when the gift animation ends; the ad load starts only then.
		dialog.faceBookAdsLayout.loadAd();
	}
}
