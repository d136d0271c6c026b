/*
 * Mediates full-screen interstitials across four sources, indexed 0 Facebook, 1 AdMob, 2 top ads
 * shown through AdLauncher and 3 a slot that counts as ready when Unity is ready and is shown by
 * calling the callback's onAdFallback. loadAds requests Facebook and AdMob ads using unit IDs read
 * through SharedHelper, and the listeners it attaches call loadAds again once an ad closes. showAd
 * enforces a minimum gap in minutes since the last show, then chooseAdIndex picks a ready source,
 * and that source's stored show count is raised before the ad is shown. Weights, counts and the
 * last show time are read and written through SharedHelper, so they carry over between calls.
 */
package landelix.ads.mediation;

import android.content.Context;
import com.qualaria.nameart.util.SharedHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

import java.util.Date;
import java.util.Random;

import landelix.ads.util.AdLauncher;

public final class InterstitialManager {
    private static InterstitialManager instance;
    private InterstitialAd adMobInterstitial;
    private InterstitialCallback callback;
    private Context context;
    private com.facebook.ads.InterstitialAd facebookInterstitial;

    /**
     * Set when a Facebook load starts and cleared by FacebookInterstitialListener; while it is
     * true, loadAds keeps an unloaded Facebook ad instead of replacing it.
     */
    boolean facebookLoading = false;

    private InterstitialManager(Context context, InterstitialCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * The first call's context and callback are kept; later calls return the same instance and
     * ignore their arguments.
     */
    public static InterstitialManager getInstance(Context context, InterstitialCallback interstitialCallback) {
        if (instance == null) {
            instance = new InterstitialManager(context, interstitialCallback);
        }
        return instance;
    }

    /**
     * Each network is requested only when the stored ShowAdsInApp value equals 1 and its unit ID
     * is non-empty.
     */
    public final void loadAds() {
        int fbInApp;
        int ggInApp = 0;
        String fullFbId = null;
        if (SharedHelper.getInt("ShowAdsInApp", this.context) == 1) {
            fbInApp = 1;
        } else {
            fbInApp = 0;
        }
        if (fbInApp != 0) {
            fullFbId = SharedHelper.getString("FB_ID_FULL", this.context);
        }
        if (!(fullFbId == null || fullFbId.equals(""))) {
            // A new Facebook ad is created only when there is none, or when the current one is
            // neither loaded nor marked as loading.
            if (this.facebookInterstitial == null || (!this.facebookInterstitial.isAdLoaded() && !this.facebookLoading)) {
                this.facebookLoading = true;
                this.facebookInterstitial = new com.facebook.ads.InterstitialAd(this.context, fullFbId);
                this.facebookInterstitial.loadAd();
            }
            // A new listener is attached on every call, even when the existing ad is kept.
            this.facebookInterstitial.setAdListener(new FacebookInterstitialListener(this));
        }
        if (SharedHelper.getInt("ShowAdsInApp", this.context) == 1) {
            ggInApp = 1;
        }
        String fullGgId = null;
        if (ggInApp != 0) {
            fullGgId = SharedHelper.getString("GG_ID_FULL", this.context);
        }
        if (!(fullGgId == null || fullGgId.equals(""))) {
            // A new AdMob ad is requested only when none exists or when it is neither loaded nor
            // loading.
            if (this.adMobInterstitial == null || !(this.adMobInterstitial.isLoaded() || this.adMobInterstitial.isLoading())) {
                this.adMobInterstitial = new InterstitialAd(this.context);
                this.adMobInterstitial.setAdUnitId(fullGgId);
                this.adMobInterstitial.loadAd(new AdRequest.Builder().build());
            }
            this.adMobInterstitial.setAdListener(new AdMobInterstitialListener(this));
        }
        // onAdUnavailable fires on every loadAds call while Unity is not ready, whatever the state
        // of the other networks.
        if (!isUnityReady()) {
            this.callback.onAdUnavailable();
        }
    }

    public final void showAd() {
        long lastTime = SharedHelper.getLastTimeInApp(this.context);
        Date now = new Date();
        int minimalDeltaTime = SharedHelper.getInt("DeltaTimeInApp", this.context);
        // A negative stored gap is reset to 0 and written back, so every call then passes the time
        // check.
        if (minimalDeltaTime < 0) {
            SharedHelper.setDeltaTimeInApp(this.context, 0);
            minimalDeltaTime = 0;
        }
        // Elapsed time is counted in whole minutes; for example, a last show 150000 ms ago gives
        // 2, so with DeltaTimeInApp set to 3 the call only reloads and returns.
        if (((int) ((now.getTime() - lastTime) / 60000)) < minimalDeltaTime) {
            loadAds();
            return;
        }
        int choice = chooseAdIndex();
        // A result of -1 means no source was ready; ads are reloaded and none of the show branches
        // below match.
        if (choice < 0 || choice > 3) {
            loadAds();
        } else {
            int i;
            int[] views = new int[4];
            for (i = 0; i < 4; i++) {
                views[i] = SharedHelper.getInAppCount(this.context, i) >= 0 ? SharedHelper.getInAppCount(this.context, i) : 0;
            }
            // The count is raised before the show branch runs, and it feeds the next chooseAdIndex
            // call.
            SharedHelper.setInAppCount(this.context, choice, views[choice] + 1);
        }
        if (choice == 0) {
            if (this.facebookInterstitial != null && this.facebookInterstitial.isAdLoaded()) {
                this.facebookInterstitial.show();
                // For Facebook and AdMob the last show time is saved only when the ad is loaded
                // and shown, so a missing ad does not start the gap.
                SharedHelper.setLastTimeInApp(this.context, now.getTime());
            }
        } else if (choice == 1) {
            if (this.adMobInterstitial != null && this.adMobInterstitial.isLoaded()) {
                SharedHelper.setLastTimeInApp(this.context, now.getTime());
                this.adMobInterstitial.show();
            }
        } else if (choice == 2) {
            AdLauncher.showTopAd(this.context);
            SharedHelper.setLastTimeInApp(this.context, now.getTime());
        } else if (choice == 3 && this.callback != null) {
            SharedHelper.setLastTimeInApp(this.context, now.getTime());
            this.callback.onAdFallback();
        }
    }

    // Weighted random pick while few ads were shown, afterwards the source with the lowest shows-per-weight ratio.
    private int chooseAdIndex() {
        // Weights come from SharedHelper.getInAppWeight and show counts from SharedHelper.getInAppCount, both clamped to 0 when negative. A
        // source that is not ready gets weight 0.
        boolean fb;
        boolean top;
        boolean unity;
        boolean adMobLoaded = true;
        int random;
        int pre = -1;
        Context context = this.context;
        if (this.facebookInterstitial == null || !this.facebookInterstitial.isAdLoaded()) {
            fb = false;
        } else {
            fb = true;
        }
        if (this.adMobInterstitial == null || !this.adMobInterstitial.isLoaded()) {
            adMobLoaded = false;
        }
        if (hasTopAds()) {
            top = true;
        } else {
            top = false;
        }
        if (isUnityReady()) {
            unity = true;
        } else {
            unity = false;
        }
        // The order of this array fixes the source indices that showAd and showSelectedAd switch
        // on.
        boolean[] hasAds = new boolean[]{fb, adMobLoaded, top, unity};
        int[] choices = new int[4];
        int[] total = new int[4];
        for (int i = 0; i < 4; i++) {
            choices[i] = SharedHelper.getInAppWeight(context, i) >= 0 ? SharedHelper.getInAppWeight(context, i) : 0;
        }
        for (int i = 0; i < 4; i++) {
            total[i] = SharedHelper.getInAppCount(context, i) >= 0 ? SharedHelper.getInAppCount(context, i) : 0;
        }
        for (int i = 0; i < 4; i++) {
            choices[i] = hasAds[i] ? choices[i] : 0;
        }
        int totalAds = 0;
        int totalChoices = 0;
        for (int i = 0; i < 4; i++) {
            totalAds += choices[i];
            totalChoices += total[i];
        }
        // Once 20 shows have been recorded in total, every count is cleared in storage as well, so
        // the weighted random phase starts again.
        if (totalChoices >= 20) {
            for (int i = 0; i < 4; i++) {
                total[i] = 0;
                SharedHelper.setInAppCount(context, i, 0);
            }
            totalChoices = 0;
        }
        if (totalAds > 0) {
            // Random picking weighted by the stored weights applies while fewer than 6 shows have
            // been counted.
            if (totalChoices < 6) {
                // Draws run from 1 to totalAds. Example: weights {2,0,3,0} give sums {2,2,5,5}, so
                // draws 1–2 pick 0 and draws 3–5 pick 2.
                random = new Random().nextInt(totalAds) + 1;
                int[] sum = new int[4];
                for (int i = 0; i < 4; i++) {
                    for (int j = 0; j <= i; j++) {
                        sum[i] += choices[j];
                    }
                }
                if (random <= sum[0]) {
                    return 0;
                }
                for (int i = 0; i < 4; i++) {
                    if (i > 0 && random > sum[i - 1] && random <= sum[i]) {
                        return i;
                    }
                }
                return pre;
            }
            // From 6 shows on, each source gets its show count divided by its weight; for example,
            // counts {4,3,0,0} with weights {2,1,0,0} give {2,3,10000,10000}, so source 0 wins.
            float[] avg = new float[4];
            for (int i = 0; i < 4; i++) {
                if (choices[i] > 0) {
                    avg[i] = ((float) total[i]) / ((float) choices[i]);
                } else {
                    avg[i] = 10000.0f;
                }
            }
            float min = 10000.0f;
            for (int i = 0; i < 4; i++) {
                min = Math.min(min, avg[i]);
            }
            // If two sources tie, the lowest index wins.
            if (min < 10000.0f) {
                for (int i = 0; i < 4; i++) {
                    if (avg[i] == min) {
                        return i;
                    }
                }
            }
        }
        // -1 is returned when no ready source has a positive weight.
        return pre;
    }

    /**
     * Uses the same selection and counting as showAd but skips the minimum-gap check and never
     * updates the last show time.
     */
    public final void showSelectedAd() {
        int choice = chooseAdIndex();
        if (choice < 0 || choice > 3) {
            loadAds();
        } else {
            int i;
            int[] views = new int[4];
            for (i = 0; i < 4; i++) {
                views[i] = SharedHelper.getInAppCount(this.context, i) >= 0 ? SharedHelper.getInAppCount(this.context, i) : 0;
            }
            SharedHelper.setInAppCount(this.context, choice, views[choice] + 1);
        }
        if (choice == 0) {
            if (this.facebookInterstitial != null && this.facebookInterstitial.isAdLoaded()) {
                this.facebookInterstitial.show();
            }
        } else if (choice == 1) {
            if (this.adMobInterstitial != null && this.adMobInterstitial.isLoaded()) {
                this.adMobInterstitial.show();
            }
        } else if (choice == 2) {
            AdLauncher.showTopAd(this.context);
        } else if (choice == 3 && this.callback != null) {
            this.callback.onAdFallback();
        }
    }

    /**
     * True exactly when some ready source has a positive weight; the call may also clear the
     * stored counts once they total 20 or more.
     */
    public final boolean isAdAvailable() {
        return chooseAdIndex() != -1;
    }

    /**
     * The "TOOP_MAX" value is parsed through SharedHelper.decryptAdPayload and SharedHelper.parseTopAds. Any exception counts as no top ads.
     */
    private boolean hasTopAds() {
        boolean top = false;
        String topAdsData = SharedHelper.getString("TOOP_MAX", this.context);
        if (topAdsData != null && !topAdsData.equals("")) {
            try {
                if (SharedHelper.parseTopAds(SharedHelper.decryptAdPayload(topAdsData)).size() != 0) {
                    top = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return top;
    }

    /**
     * A missing or empty Unity_ID_FULL counts as not ready; otherwise UnityAds.isReady decides for
     * that ID.
     */
    private boolean isUnityReady() {
        String id = SharedHelper.getString("Unity_ID_FULL", this.context);
        if (id != null && !id.equals("")) {
            return UnityAds.isReady(id);
        }
        return false;
    }
}
