/*
 * Relays Chartboost rewarded-video dismiss and completion events to the RewardedAdManager's
 * listener, skipping them when no listener is set. Chartboost's reward count is not passed on.
 */
package landelix.ads.mediation;

import com.qualaria.nameart.util.SharedHelper;

import com.chartboost.sdk.ChartboostDelegate;

final class ChartboostListener extends ChartboostDelegate {
    private RewardedAdManager owner;

    ChartboostListener(RewardedAdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void didCacheRewardedVideo(String location) {
        // Index 2 is the Chartboost slot in the rewarded-video weights used by RewardedAdManager.
        if (SharedHelper.getVideoWeight(this.owner.context, 2) > 0) {
            location.equals("Game Over");
        }
    }

    @Override
    public final void didDismissRewardedVideo() {
        if (this.owner.listener != null) {
            this.owner.listener.onAdClosed();
        }
    }

    @Override
    public final void didCompleteRewardedVideo(int reward) {
        if (this.owner.listener != null) {
            this.owner.listener.onRewarded();
        }
    }
}
