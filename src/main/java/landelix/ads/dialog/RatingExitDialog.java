/*
 * Dialog that either asks the user to rate the app or confirms exit, with an optional gift
 * animation that leads into an ad. The constructor picks a layout from the type, wires the cancel,
 * exit and rate buttons, and connects the ad and gift layouts. Each show() decides ad visibility
 * from stored settings, then chooses rate or exit text from when the rate prompt last appeared and
 * whether the app is rated.
 */
package landelix.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import com.qualaria.nameart.util.SharedHelper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mocolara.colorsplasheffectspro.R;

import java.util.Date;

import landelix.ads.component.FaceBookAdsLayout;
import landelix.ads.component.GiftAnimationLayout;
import landelix.ads.util.AdSettings;
import landelix.ads.util.AdUtils;

/**
 * Class use for show a dialog which ask user for rating or exit application.
 * The layout depends on the given {@link DialogType}.
 * 
 */
public final class RatingExitDialog extends Dialog {

	GiftAnimationLayout giftAnimLayout;
	FaceBookAdsLayout faceBookAdsLayout;
	Context context;

	private TextView titleView;
	private TextView messageView;
	private TextView cancelView;
	private TextView exitView;
	private TextView rateView;

	public RatingExitDialog(Context context, int type) {
		super(context, android.R.style.Theme_Black_NoTitleBar);
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(R.color.transparent);

		// Any type other than TYPE_1 or TYPE_2, including zero or negative values, falls back to
		// the third layout.
		if (type == DialogType.TYPE_1) {
			setContentView(R.layout.dialog_rating_and_exit_type_1);
		} else if (type == DialogType.TYPE_2) {
			setContentView(R.layout.dialog_rating_and_exit_type_2);
		} else {
			setContentView(R.layout.dialog_rating_and_exit_type_3);
		}

		giftAnimLayout = (GiftAnimationLayout) findViewById(R.id.giftAnimLayout);

		titleView = (TextView) findViewById(R.id.myTextViewTitle);
		messageView = (TextView) findViewById(R.id.messageTv);

		cancelView = (TextView) findViewById(R.id.cancel);
		cancelView.setOnClickListener(new CancelClickListener(this));

		exitView = (TextView) findViewById(R.id.exit);
		exitView.setOnClickListener(new ExitClickListener(this));

		rateView = (TextView) findViewById(R.id.rateMe);
		rateView.setOnClickListener(new RateClickListener(this));

		// header ads facebook
		faceBookAdsLayout = (FaceBookAdsLayout) findViewById(R.id.myFaceBookAdsLayout);
		// These null checks, and those in show(), are needed because findViewById returns null
		// when the chosen layout lacks that view.
		if (faceBookAdsLayout != null) {
			faceBookAdsLayout.setCallback(new RatingAdsListener(this));
		}

		if (giftAnimLayout != null) {
			giftAnimLayout.setCallback(new GiftAnimationListener(this));
		}
	}

	@Override
	public final void show() {
		super.show();

		// check and set visibility facebook ads layout
		String nativeId = SharedHelper.getString("FB_ID_NATIVE", context);
		// Ads are allowed only when the stored show flag is 1, a native ad id is stored, the
		// com.facebook.katana app is installed and the ad settings are enabled.
		if (SharedHelper.getInt("FB_SHOW", context) == 1 && !nativeId.equals("")
				&& AdUtils.isAppInstalled("com.facebook.katana", context)
				&& AdSettings.getInstance(context).isEnabled()) {
			if (faceBookAdsLayout != null) {
				// The ad layout stays hidden until the gift animation ends and its listener starts
				// the ad load.
				faceBookAdsLayout.setVisibility(View.GONE);

				// show ads animation
				if (giftAnimLayout != null) {
					giftAnimLayout.startGift();
				}
			} else {
				if (giftAnimLayout != null) {
					giftAnimLayout.setVisibility(View.VISIBLE);
				}
			}

		} else {
			// hide ads animation and header ads
			if (faceBookAdsLayout != null) {
				faceBookAdsLayout.setVisibility(View.GONE);
			}

			if (giftAnimLayout != null) {
				giftAnimLayout.setVisibility(View.GONE);
			}
		}

		// get last saved time
		long lastReturnedTime = SharedHelper.getLastRatePromptTime(context);
		long currentTime = new Date().getTime();
		int numberMinute;
		if (SharedHelper.getBoolean("ISRATED", context)) {
			// 60 minutes once the app is rated
			numberMinute = 60;
		} else {
			// 3 minutes otherwise
			numberMinute = 3;
		}

		// Example: an unrated app prompted 2 minutes ago gives 120000 ms, within the 180000 ms
		// window, so only the exit text shows. At 4 minutes the rate prompt returns. A stored time
		// of zero always counts as due.
		if (lastReturnedTime != 0
				&& currentTime - lastReturnedTime <= numberMinute * 60 * 1000) {

			rateView.setVisibility(View.GONE);

			titleView.setText(context.getString(R.string.exit_app));
			messageView.setText(context.getString(R.string.exit_message));
		} else {
			// Records the current time under the LatTime key before the rate prompt is shown.
			SharedHelper.put("LatTime", currentTime, context);
			// show rate buttons
			rateView.setVisibility(View.VISIBLE);
			titleView.setText(context.getString(R.string.rate_this_app));
			messageView.setText(context.getString(R.string.rate_me));
		}
	}
}
