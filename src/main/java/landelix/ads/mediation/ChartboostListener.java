package landelix.ads.mediation;

import com.qualaria.nameart.util.SharedHelper;

import com.chartboost.sdk.f;

final class ChartboostListener extends f {
    private RewardedAdManager owner;

    ChartboostListener(RewardedAdManager owner) {
        this.owner = owner;
    }

    /**
     * The result of the location check is discarded.
     */
    @Override
    public final void a(String location) {
        if (SharedHelper.getVideoWeight(this.owner.context, 2) > 0) {
            location.equals("Game Over");
        }
    }

    @Override
    public final void a() {
        if (this.owner.listener != null) {
            this.owner.listener.onAdClosed();
        }
    }

    /**
     * The listener is told onRewarded whatever the int argument is.
     */
    @Override
    public final void a(int dismissType) {
        if (this.owner.listener != null) {
            this.owner.listener.onRewarded();
        }
    }
}
