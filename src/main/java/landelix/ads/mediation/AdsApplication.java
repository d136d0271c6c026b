package landelix.ads.mediation;

import android.app.Activity;
import android.app.Application;

import landelix.ads.net.task.ServerSyncTask;
import landelix.ads.net.task.ThreadPoolManager;

/**
 * Application base of the ad library: the interstitial rotation (InterstitialManager) and the rewarded
 * video (RewardedAdManager) for the screens.
 */
public class AdsApplication extends Application {
    private InterstitialManager interstitial;
    private RewardedAdManager rewarded;

    /** Keeps the interstitial callback; the manager keeps the first one given. */
    public void setAdCallback(InterstitialCallback callback) {
        interstitial = InterstitialManager.getInstance(this, callback);
    }

    public void refreshAds() {
        if (interstitial != null) interstitial.loadAds();
        if (rewarded != null) rewarded.preloadAds();
    }

    /** Shows an interstitial when the minimum gap since the last one has passed. */
    public void showAds() {
        if (interstitial != null) interstitial.showAd();
    }

    /** The native-ad ID comes with the ad config: fetches it again. */
    public void loadNativeAd() {
        ThreadPoolManager.getInstance().execute(new ServerSyncTask(this, 1));
    }

    /** A native ad failed: an interstitial is shown in its place. */
    public void onAdFailed() {
        if (interstitial != null) interstitial.showSelectedAd();
    }

    /** Sets up the rewarded video on this activity. */
    public void setActivity(Activity activity) {
        rewarded = RewardedAdManager.getInstance(this);
        rewarded.init(activity);
    }

    public void setAdListener(RewardedCallback callback) {
        rewarded.setListener(callback);
    }

    public void loadVideo() {
        rewarded.preloadAds();
    }

    /** Shows a rewarded video; false when none is ready. */
    public boolean showVideo() {
        if (rewarded == null || !rewarded.isRewardedReady()) return false;
        rewarded.showRewarded();
        return true;
    }
}
