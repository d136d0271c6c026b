package landelix.ads.dialog;

import android.view.View;

/**
 * 
 * Click cancel button listener, just used by CoverflowDialog class
 * 
 */
final class CoverflowCancelListener implements View.OnClickListener {
	private CoverflowDialog dialog;

	CoverflowCancelListener(CoverflowDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// Cancel only dismisses the dialog; adList is left as loaded.
		dialog.dismiss();
	}
}
