/*
 * Full-screen dialog with a transparent background that plays a gift animation and then loads an
 * ad into an ad layout. The constructor wires three listeners to this dialog. The reload button
 * restarts the animation, the animation's end starts the ad load, and the ad callback reveals the
 * reload button and, on failure, resets the gift.
 */
package landelix.ads.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.mocolara.colorsplasheffectspro.R;

import landelix.ads.component.FaceBookAdsLayout;
import landelix.ads.component.GiftAnimationLayout;
import landelix.ads.mediation.AdsApplication;

/**
 * Class show a dialog with gift animation and show FaceBook ads layout
 * 
 */
public final class GiftDialog extends Dialog {

	GiftAnimationLayout giftAnimLayout;
	FaceBookAdsLayout faceBookAdsLayout;

	ImageButton reloadButton;
	AdsApplication app;

	public GiftDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(R.color.transparent);
		setContentView(R.layout.dialog_gift_2);

		giftAnimLayout = (GiftAnimationLayout) findViewById(R.id.giftAnimLayout);
		giftAnimLayout.setTransparentBackground();

		reloadButton = (ImageButton) findViewById(R.id.reloadAds);
		reloadButton.setOnClickListener(new ReloadClickListener(this));

		faceBookAdsLayout = (FaceBookAdsLayout) findViewById(R.id.myFaceBookAdsLayout);
		faceBookAdsLayout.setCallback(new GiftAdsListener(this));

		giftAnimLayout.setCallback(new GiftDialogAnimationListener(this));

		// The context must be an Activity whose application is an AdsApplication, or this cast
		// throws ClassCastException.
		app = (AdsApplication) ((Activity) context).getApplication();
	}

	@Override
	public final void show() {
		super.show();

		// Each showing starts over: the ad is hidden and the reload button stays invisible until
		// the ad callback fires.
		reloadButton.setVisibility(View.INVISIBLE);
		faceBookAdsLayout.setVisibility(View.GONE);
		giftAnimLayout.startGift();
	}
}
