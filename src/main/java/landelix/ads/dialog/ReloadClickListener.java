package landelix.ads.dialog;

import android.view.View;

/**
 * 
 * Click reload button listener, just used by GiftDialog class
 * 
 */
final class ReloadClickListener implements View.OnClickListener {
	private GiftDialog dialog;

	ReloadClickListener(GiftDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// Repeats the show() reset, so a reload plays the gift animation again before a new ad
		// load.
		dialog.faceBookAdsLayout.setVisibility(View.GONE);
		dialog.reloadButton.setVisibility(View.INVISIBLE);
		dialog.giftAnimLayout.startGift();
	}
}
