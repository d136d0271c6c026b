/*
 * Wraps Unity Ads for two placements: the fixed rewarded one and a full-screen one whose id is
 * read from SharedHelper on every use. The single instance is the Unity Ads listener. getInstance
 * must run before any other call, because it registers that listener and sets the activity that
 * show and fullId use. Ready, finish and error events reach the VideoAdCallback given to
 * setListener.
 */
package landelix.ads.mediation;

import android.app.Activity;
import com.qualaria.nameart.util.SharedHelper;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity Ads: the rewarded video (load, isReady, show) and the full-screen fallback of the interstitial
 * rotation (loadAd, showFallback) on the placement stored as "Unity_ID_FULL".
 */
public final class VideoAdManager implements IUnityAdsListener {
    static final String REWARDED = "rewardedVideo";
    private static VideoAdManager instance;
    private Activity activity;
    private VideoAdCallback listener;

    /** The one instance; it shows on the latest activity given. */
    public static VideoAdManager getInstance(Activity activity) {
        // The listener is registered only when the instance is first made; later calls just swap
        // in the newer activity.
        if (instance == null) {
            instance = new VideoAdManager();
            UnityAds.setListener(instance);
        }
        instance.activity = activity;
        return instance;
    }

    public void setListener(VideoAdCallback listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return UnityAds.isReady(REWARDED);
    }

    public void load() {
        UnityAds.load(REWARDED);
    }

    public void show() {
        UnityAds.show(activity, REWARDED);
    }

    private String fullId() {
        return SharedHelper.getString("Unity_ID_FULL", activity);
    }

    public void loadAd() {
        // An empty stored id skips the load.
        if (!fullId().equals("")) UnityAds.load(fullId());
    }

    public void showFallback() {
        if (UnityAds.isReady(fullId())) UnityAds.show(activity, fullId());
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        // Readiness of the full-screen placement is not passed on; only the rewarded placement
        // calls onLoaded.
        if (REWARDED.equals(placementId) && listener != null) listener.onLoaded();
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        // A skipped or failed play of the rewarded video gives no reward.
        if (REWARDED.equals(placementId) && result == UnityAds.FinishState.COMPLETED && listener != null) listener.onRewarded();
    }

    @Override
    public void onUnityAdsError(String message) {
        // Any error, on either placement, calls onFailed.
        if (listener != null) listener.onFailed();
    }
}
