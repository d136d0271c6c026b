/*
 * Passes Facebook native ad events to the owning FaceBookAdsLayout. An error tells the layout's
 * callback about the failure and hides the layout. A successful load reports success, shows the
 * layout and renders the loaded ad into it. Clicks and impressions are ignored.
 */
package landelix.ads.component;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

final class FaceBookAdListener implements AdListener {

	private FaceBookAdsLayout layout;
	
	FaceBookAdListener(FaceBookAdsLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onError(Ad ad, AdError error) {
		if (layout.callback != null) {
			layout.callback.onAdFailed();
		}
		layout.setVisibility(View.GONE);
	}

	@Override
	public final void onAdLoaded(Ad ad) {
		if (layout.callback != null) {
			layout.callback.onAdLoaded();
		}
		layout.setVisibility(View.VISIBLE);
		if (layout.nativeAd != null && layout.nativeAd.isAdLoaded()) {
			layout.showAd(layout.nativeAd);
		}
	}

	@Override
	public final void onAdClicked(Ad ad) {

	}

	@Override
	public final void onLoggingImpression(Ad ad) {

	}

}
