/*
 * Forwards AdMob rewarded-video events to the RewardedCallback held by a RewardedAdManager,
 * checking first that a listener is set. Only the close and reward events reach the callback;
 * open, start, leave, fail and complete do nothing.
 */
package landelix.ads.mediation;

import com.qualaria.nameart.util.SharedHelper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

final class AdMobRewardedListener implements RewardedVideoAdListener {
    private RewardedAdManager owner;

    AdMobRewardedListener(RewardedAdManager owner) {
        this.owner = owner;
    }

    /**
     * Runs only with a positive AdMob weight and a listener set. The result of isLoaded() is discarded.
     */
    @Override
    public final void onRewardedVideoAdLoaded() {
        // Index 0 is the AdMob slot in the rewarded-video weights that RewardedAdManager reads.
        if (SharedHelper.getVideoWeight(this.owner.context, 0) > 0 && this.owner.listener != null) {
            this.owner.rewardedVideoAd.isLoaded();
        }
    }

    @Override
    public final void onRewardedVideoAdOpened() {
    }

    @Override
    public final void onRewardedVideoStarted() {
    }

    @Override
    public final void onRewardedVideoAdClosed() {
        if (this.owner.listener != null) {
            this.owner.listener.onAdClosed();
        }
    }

    @Override
    public final void onRewarded(RewardItem item) {
        if (this.owner.listener != null) {
            RewardedCallback rewardedCallback = this.owner.listener;
            // onRewarded takes no arguments, so the callback gets neither the reward amount nor
            // its type, and every reward reaches it in the same way.
            item.getAmount();
            item.getType();
            rewardedCallback.onRewarded();
        }
    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public final void onRewardedVideoCompleted() {
    }
}
