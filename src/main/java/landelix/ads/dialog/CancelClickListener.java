package landelix.ads.dialog;

import android.view.View;

/**
 * 
 * Click cancel button listener, just used by RatingExitDialog class
 * 
 */
final class CancelClickListener implements View.OnClickListener {
	private RatingExitDialog dialog;

	CancelClickListener(RatingExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// Cancel only closes the dialog; nothing is stored.
		dialog.dismiss();
	}
}
