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
     * Runs only with a positive AdMob weight and a listener set. The result of a() is discarded.
     */
    @Override
    public final void a() {
        if (SharedHelper.getVideoWeight(this.owner.context, 0) > 0 && this.owner.listener != null) {
            this.owner.rewardedVideoAd.a();
        }
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
        if (this.owner.listener != null) {
            this.owner.listener.onAdClosed();
        }
    }

    /**
     * The reward item's values are read but not passed on. The callback receives no amount.
     */
    @Override
    public final void a(RewardItem item) {
        if (this.owner.listener != null) {
            RewardedCallback rewardedCallback = this.owner.listener;
            item.b();
            item.a();
            rewardedCallback.onRewarded();
        }
    }

    @Override
    public final void e() {
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void f() {
    }
}
