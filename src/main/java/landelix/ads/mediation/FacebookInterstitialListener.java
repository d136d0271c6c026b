/*
 * Tracks the Facebook interstitial for an InterstitialManager. Display, error, load and click
 * clear its facebookLoading flag, and dismissal calls loadAds to fetch the next ad.
 */
package landelix.ads.mediation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

final class FacebookInterstitialListener implements InterstitialAdListener {
    private InterstitialManager owner;

    FacebookInterstitialListener(InterstitialManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        this.owner.facebookLoading = false;
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        this.owner.loadAds();
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        // Clearing the flag after an error lets the next loadAds call create a fresh ad, because
        // the failed ad is not loaded.
        this.owner.facebookLoading = false;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.owner.facebookLoading = false;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        this.owner.facebookLoading = false;
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
