package landelix.ads.mediation;

/**
 * Results of VideoAdManager's rewarded video.
 */
public interface VideoAdCallback {
    void onRewarded();

    void onLoaded();

    void onFailed();
}
