/*
 * Passes VideoAdManager events on to the RewardedAdManager's listener: a reward becomes onRewarded
 * and a failure becomes onNoAdAvailable, each only when a listener is set. onLoaded forwards
 * nothing.
 */
package landelix.ads.mediation;

import com.qualaria.nameart.util.SharedHelper;

final class VideoAdListener implements VideoAdCallback {
    private RewardedAdManager owner;

    VideoAdListener(RewardedAdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onRewarded() {
        if (this.owner.listener != null) {
            this.owner.listener.onRewarded();
        }
    }

    @Override
    public final void onLoaded() {
        SharedHelper.getVideoWeight(this.owner.context, 1);
    }

    @Override
    public final void onFailed() {
        // A failed load is reported to the listener as no ad being available.
        if (this.owner.listener != null) {
            this.owner.listener.onNoAdAvailable();
        }
    }
}
