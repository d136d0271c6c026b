package landelix.ads.dialog;

import landelix.ads.component.GiftAnimationCallback;

/**
 * 
 * Gift animation listener, just used by GiftDialog class
 * 
 */
final class FaceBookAdsListener implements GiftAnimationCallback {
	private GiftDialog dialog;

	FaceBookAdsListener(GiftDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onGiftAnimationEnd() {
		// Called when the gift animation ends; the ad load starts only then.
		dialog.faceBookAdsLayout.loadAd();
	}
}
