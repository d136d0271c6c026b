/*
 * Listens to an AdMob interstitial on behalf of an InterstitialManager. Closing an ad calls the
 * manager's loadAds so the next interstitial is requested; the other callbacks only pass on to
 * AdListener.
 */
package landelix.ads.mediation;

import com.google.android.gms.ads.AdListener;

final class AdMobInterstitialListener extends AdListener {
    private InterstitialManager owner;

    AdMobInterstitialListener(InterstitialManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // loadAds requests a new AdMob ad only when the closed one is neither loaded nor loading,
        // and it attaches a fresh listener.
        this.owner.loadAds();
    }

    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public final void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }
}
