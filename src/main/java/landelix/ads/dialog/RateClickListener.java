package landelix.ads.dialog;

import com.qualaria.nameart.util.SharedHelper;
import android.view.View;

import landelix.ads.util.AdUtils;

/**
 * 
 * Click rate button listener, just used by RatingExitDialog class
 * 
 */
final class RateClickListener implements View.OnClickListener {
	private RatingExitDialog dialog;

	RateClickListener(RatingExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		AdUtils.openMarket(dialog.context, dialog.context.getPackageName());

		// set rated
		SharedHelper.put("ISRATED", true, dialog.context);
	}
}
