package landelix.ads.dialog;

import android.app.Activity;
import android.view.View;

/**
 * 
 * Click Exit button listener, just used by RatingExitDialog class
 * 
 */
final class ExitClickListener implements View.OnClickListener {
	private RatingExitDialog dialog;

	ExitClickListener(RatingExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();

		// The dialog must have been built with an Activity context, or this cast throws
		// ClassCastException.
		Activity ac = (Activity) dialog.context;
		ac.finish();
	}
}
