/*
 * Mediates rewarded videos across three providers, indexed 0 AdMob, 1 VideoAdManager and 2
 * Chartboost at the location "Game Over". init must run before the other methods, because it
 * creates the AdMob rewarded ad and the VideoAdManager that preloadAds, pickAdProvider and
 * showRewarded use. It also registers the listeners that route provider events to the
 * RewardedCallback set with setListener. isRewardedReady picks a provider and stores it in
 * lastChoice, and showRewarded then shows from that stored choice. Weights and per-provider counts
 * are read and written through SharedHelper, so they carry over between calls.
 */
package landelix.ads.mediation;

import android.app.Activity;
import android.content.Context;
import com.qualaria.nameart.util.SharedHelper;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Random;

public final class RewardedAdManager {
    private static RewardedAdManager instance;
    Context context;
    /**
     * Created along with the field so that init can hand this same delegate to Chartboost.
     */
    private ChartboostDelegate chartboostListener = new ChartboostListener(this);
    RewardedCallback listener;
    /**
     * Holds the last pick, from -1 to 2; showRewarded acts only on this value.
     */
    private int lastChoice = -1;
    RewardedVideoAd rewardedVideoAd;
    private VideoAdManager videoAdManager;

    public final void setListener(RewardedCallback callback) {
        this.listener = callback;
    }

    /**
     * The first call's context is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static RewardedAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new RewardedAdManager(context);
        }
        return instance;
    }

    private RewardedAdManager(Context context) {
        this.context = context;
    }

    public final void init(Activity mainActivity) {
        this.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this.context);
        this.rewardedVideoAd.setRewardedVideoAdListener(new AdMobRewardedListener(this));
        this.videoAdManager = VideoAdManager.getInstance(mainActivity);
        this.videoAdManager.setListener(new VideoAdListener(this));
        // Chartboost is started with the stored app ID and signature, and its delegate is set
        // before preloadAds can cache a video.
        Chartboost.startWithAppId(mainActivity, SharedHelper.getString("ChartBoostAppId", mainActivity), SharedHelper.getString("ChartBoostSignature", mainActivity));
        Chartboost.onCreate(mainActivity);
        Chartboost.setDelegate(this.chartboostListener);
        // When no provider is ready the pick is -1, so preloadAds starts the loads.
        updateChoice();
    }

    public final void preloadAds() {
        // Clamped weights, with negative values read as 0; each provider is requested only when
        // its weight is positive.
        int[] views = new int[3];
        for (int i2 = 0; i2 < 3; i2++) {
            views[i2] = SharedHelper.getVideoWeight(this.context, i2) >= 0 ? SharedHelper.getVideoWeight(this.context, i2) : 0;
        }
        String AdMob_ID_Rewarded_1 = SharedHelper.getString("GG_ID_REWARDED", this.context);
        if (!AdMob_ID_Rewarded_1.equals("") && SharedHelper.getVideoWeight(this.context, 0) > 0 && views[0] > 0) {
            this.rewardedVideoAd.loadAd(AdMob_ID_Rewarded_1, new AdRequest.Builder().build());
        }
        String ChartBoost_AppId = SharedHelper.getString("ChartBoostAppId", this.context);
        String ChartBoost_Signatuare = SharedHelper.getString("ChartBoostSignature", this.context);
        // Chartboost is cached only when both the app ID and the signature are non-empty.
        if (!(ChartBoost_AppId.equals("") || ChartBoost_Signatuare.equals("") || SharedHelper.getVideoWeight(this.context, 2) <= 0 || views[2] <= 0)) {
            Chartboost.cacheRewardedVideo("Game Over");
        }
        // VideoAdManager is loaded only when it is not already ready.
        if (SharedHelper.getVideoWeight(this.context, 1) > 0 && views[1] > 0 && !this.videoAdManager.isReady()) {
            this.videoAdManager.load();
        }
    }

    /**
     * A successful pick also raises that provider's stored count inside pickAdProvider, even
     * though nothing is shown here.
     */
    public final void updateChoice() {
        this.lastChoice = pickAdProvider();
        if (this.lastChoice < 0 || this.lastChoice > 2) {
            preloadAds();
        } else if (this.listener != null) {
        }
    }

    /**
     * Each call picks again and raises the chosen provider's count, so asking twice counts twice.
     * The pick already skips providers that were not ready, and readiness is read once more here.
     */
    public final boolean isRewardedReady() {
        boolean ready = false;
        this.lastChoice = pickAdProvider();
        if (this.lastChoice >= 0 && this.lastChoice <= 2) {
            int i = this.lastChoice;
            if (i == 0) {
                ready = this.rewardedVideoAd.isLoaded();
            } else if (i == 1) {
                ready = this.videoAdManager.isReady();
            } else if (i == 2) {
                ready = Chartboost.hasRewardedVideo("Game Over");
            }
        }
        return ready;
    }

    /**
     * Shows the provider that isRewardedReady picked. onNoAdAvailable is sent when nothing is
     * picked or the picked ad is not ready.
     */
    public final void showRewarded() {
        // lastChoice is whatever the most recent pick stored, from init, updateChoice or
        // isRewardedReady; -1 falls to the default branch.
        switch (this.lastChoice) {
            case 0:
                if (this.rewardedVideoAd.isLoaded()) {
                    this.rewardedVideoAd.show();
                    return;
                } else if (this.listener != null) {
                    this.listener.onNoAdAvailable();
                    return;
                } else {
                    return;
                }
            case 1:
                if (this.videoAdManager.isReady()) {
                    this.videoAdManager.show();
                    return;
                } else if (this.listener != null) {
                    this.listener.onNoAdAvailable();
                    return;
                } else {
                    return;
                }
            case 2:
                if (Chartboost.hasRewardedVideo("Game Over")) {
                    Chartboost.showRewardedVideo("Game Over");
                    return;
                } else if (this.listener != null) {
                    this.listener.onNoAdAvailable();
                    return;
                } else {
                    return;
                }
            default:
                if (this.listener != null) {
                    this.listener.onNoAdAvailable();
                    return;
                }
                return;
        }
    }

    // Weighted random pick while few ads were shown, afterwards the provider with the lowest shows-per-weight ratio.
    private int pickAdProvider() {
        int choice = -1;
        // view holds weights (from SharedHelper.getVideoWeight) and click holds show counts (from SharedHelper.getVideoCount). A weight is zeroed
        // when its provider is not ready.
        int[] view = new int[3];
        int[] click = new int[3];
        for (int i = 0; i < 3; i++) {
            view[i] = SharedHelper.getVideoWeight(this.context, i) >= 0 ? SharedHelper.getVideoWeight(this.context, i) : 0;
        }
        for (int i = 0; i < 3; i++) {
            click[i] = SharedHelper.getVideoCount(this.context, i) >= 0 ? SharedHelper.getVideoCount(this.context, i) : 0;
        }
        if (!this.rewardedVideoAd.isLoaded()) {
            view[0] = 0;
        }
        if (!this.videoAdManager.isReady()) {
            view[1] = 0;
        }
        if (!Chartboost.hasRewardedVideo("Game Over")) {
            view[2] = 0;
        }
        int totalAds = 0;
        int totalClicks = 0;
        for (int i = 0; i < 3; i++) {
            totalAds += view[i];
            totalClicks = click[i] + totalClicks;
        }
        // Once the counts total 20, all three are cleared both here and in storage, which restarts
        // the random phase.
        if (totalClicks >= 20) {
            for (int i = 0; i < 3; i++) {
                click[i] = 0;
                SharedHelper.setVideoCount(this.context, i, 0);
            }
            totalClicks = 0;
        }
        if (totalAds > 0) {
            if (totalClicks < 6) {
                // Draws run from 1 to totalAds. For example, weights {1,0,2} give cumulative sums
                // {1,1,3}, so a draw of 1 picks 0 and draws of 2 or 3 pick 2.
                int random = new Random().nextInt(totalAds) + 1;
                int[] cumulationview = new int[3];
                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j <= i; j++) {
                        cumulationview[i] = cumulationview[i] + view[j];
                    }
                }
                if (random > cumulationview[0]) {
                    for (int i = 0; i < 3; i++) {
                        if (i > 0 && random > cumulationview[i - 1] && random <= cumulationview[i]) {
                            choice = i;
                            break;
                        }
                    }
                } else {
                    choice = 0;
                }
            } else {
                // From 6 counts on, the lowest count-to-weight ratio wins; for example, counts
                // {3,4,0} with weights {1,2,0} give {3,2,10000}, so provider 1 is picked. If two
                // providers tie, the lowest index wins.
                float[] winrate = new float[3];
                for (int i = 0; i < 3; i++) {
                    if (view[i] > 0) {
                        winrate[i] = ((float) click[i]) / ((float) view[i]);
                    } else {
                        winrate[i] = 10000.0f;
                    }
                }
                float min = 10000.0f;
                for (int i = 0; i < 3; i++) {
                    min = Math.min(min, winrate[i]);
                }
                if (min < 10000.0f) {
                    for (int i = 0; i < 3; i++) {
                        if (winrate[i] == min) {
                            choice = i;
                            break;
                        }
                    }
                }
            }
        }
        // The count is raised at pick time, not when a video is shown; for example, counts {2,1,0}
        // with choice 1 store 2 for provider 1.
        if (choice >= 0 && choice <= 2) {
            int k = click[choice];
            SharedHelper.setVideoCount(this.context, choice, k + 1);
        }
        return choice;
    }
}
