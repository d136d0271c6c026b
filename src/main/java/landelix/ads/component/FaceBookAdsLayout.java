/*
 * A container view that loads and shows one Facebook native ad. loadAd hides the view and reads
 * the native ad id and the show flag through SharedHelper. Only a flag of 1 with a non-empty id
 * starts a load; its result arrives through FaceBookAdListener, which calls showAd on success. In
 * every other case the callback hears of failure at once, so set the callback before calling
 * loadAd.
 */
package landelix.ads.component;

import android.content.Context;
import com.qualaria.nameart.util.SharedHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdView.Type;
import com.mocolara.colorsplasheffectspro.R;

import landelix.ads.callback.AdCallback;

public class FaceBookAdsLayout extends LinearLayout {

	private Context context;
	/**
	 * Package-private so FaceBookAdListener can read them; nativeAd holds the ad created by the
	 * latest loadAd.
	 */
	AdCallback callback;
	NativeAd nativeAd;

	public FaceBookAdsLayout(Context context) {
		super(context);
		this.context = context;
		inflateLayout(context);
	}

	public FaceBookAdsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflateLayout(context);
	}

	public FaceBookAdsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		inflateLayout(context);
	}

	private void inflateLayout(Context context) {
		LayoutInflater li = LayoutInflater.from(context);
		li.inflate(R.layout.layout_facebook_container, this, true);
	}

	public final void showAd(NativeAd nativeAdParam) {

		View adView = NativeAdView.render(context, nativeAdParam,
				Type.HEIGHT_300);

		LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_unit);

		// Clearing first keeps only one rendered ad in the container if showAd runs again.
		nativeAdContainer.removeAllViews();
		nativeAdContainer.addView(adView);

	}

	public final void loadAd() {
		setVisibility(GONE);
		String nativeId = SharedHelper.getString("FB_ID_NATIVE", context);
		int showFlag = SharedHelper
				.getInt("FB_SHOW", context);
		if (showFlag == 1 && !(nativeId .equals(""))) {

			nativeAd = new NativeAd(context, nativeId);

			nativeAd.setAdListener(new FaceBookAdListener(this));

			nativeAd.loadAd();

		} else {
			if (callback != null) {
				callback.onAdFailed();
			}
			setVisibility(GONE);
		}
	}

	public final void setCallback(AdCallback callback) {
		this.callback = callback;
	}
}
