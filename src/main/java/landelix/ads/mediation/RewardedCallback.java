/*
 * Receives rewarded-video close, no-ad and reward events from RewardedAdManager and its listeners.
 */
package landelix.ads.mediation;

public interface RewardedCallback {
    void onAdClosed();

    void onNoAdAvailable();

    void onRewarded();
}
