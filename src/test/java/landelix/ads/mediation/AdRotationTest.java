/*
 * Drives the interstitial rotation and the rewarded video through NameArtApplication's ad calls.
 * setUp clears the static instance of the three ad managers so each test starts with fresh ones,
 * and records the app's interstitial callbacks in heard. Each test writes ad ids and per-slot
 * weights into SharedHelper, then calls refreshAds or loadVideo before showAds or showVideo,
 * reading the per-slot counts to see which source was picked. In these tests slot 1 goes with
 * GG_ID_FULL, slot 2 with the top-ads data and slot 3 with Unity_ID_FULL.
 */
package landelix.ads.mediation;

import android.app.Activity;
import android.content.Intent;
import com.qualaria.nameart.util.SharedHelper;

import com.chartboost.sdk.Chartboost;
import com.qualaria.nameart.Core.ui.NameArtApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import landelix.ads.activity.TopActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The interstitial rotation and the rewarded video, driven through the application's ad calls. */
@RunWith(RobolectricTestRunner.class)
public class AdRotationTest {
    private NameArtApplication app;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Without the reset, a manager built in one test would keep its loaded ads and listeners
        // in the next.
        for (Class<?> c : new Class<?>[]{InterstitialManager.class, RewardedAdManager.class, VideoAdManager.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        app = (NameArtApplication) RuntimeEnvironment.getApplication();
        app.setAdCallback(new InterstitialCallback() {
            public void onAdFallback() { heard.add("fallback"); }
            public void onAdUnavailable() { heard.add("unavailable"); }
        });
    }

    private void weights(int... w) {
        // Slot numbers follow argument order, so weights(0, 1, 0, 0) gives all the weight to slot
        // 1.
        for (int i = 0; i < w.length; i++) SharedHelper.setInAppWeight(app, i, w[i]);
    }

    @Test
    public void interstitialPicksByWeightAndKeepsTheGap() {
        SharedHelper.put("ShowAdsInApp", 1, app);
        SharedHelper.put("GG_ID_FULL", "gg", app);
        weights(0, 1, 0, 0);
        app.refreshAds();
        // refreshAds reports unavailable here, yet the show below still counts a pick for slot 1.
        assertTrue(heard.contains("unavailable"));
        app.showAds();
        assertEquals(1, SharedHelper.getInAppCount(app, 1));
        // Showing stamps the last show time that the gap check reads.
        assertTrue(SharedHelper.getLastTimeInApp(app) > 0);
        SharedHelper.setDeltaTimeInApp(app, 5);
        // With a 5-unit gap set just after a show, this call shows nothing, so the count stays at
        // 1.
        app.showAds();
        assertEquals("within the minimum gap nothing is shown", 1, SharedHelper.getInAppCount(app, 1));
    }

    @Test
    public void actionsAddUpToTheConfiguredCountBeforeAnAd() {
        SharedHelper.put("ShowAdsInApp", 1, app);
        SharedHelper.put("GG_ID_FULL", "gg", app);
        SharedHelper.put("ACTION_COUNT", 5, app);
        weights(0, 1, 0, 0);
        app.refreshAds();
        // Actions add up toward ACTION_COUNT 5: 3 is below it, so no ad is shown.
        app.trackAction(3);
        assertEquals(0, SharedHelper.getInAppCount(app, 1));
        app.trackAction(3);
        // 3 + 3 = 6 reaches 5, so one ad is shown and the running count goes back to 0 rather than
        // keeping the extra 1.
        assertEquals(1, SharedHelper.getInAppCount(app, 1));
        assertEquals(0, SharedHelper.getInt("CURRENT_COUNT", app));
    }

    @Test
    public void everyWeightedSourceGetsPicked() {
        SharedHelper.put("ShowAdsInApp", 1, app);
        SharedHelper.put("GG_ID_FULL", "gg", app);
        SharedHelper.put("FB_ID_FULL", "fb", app);
        weights(1, 1, 0, 0);
        app.refreshAds();
        boolean[] picked = new boolean[2];
        for (int n = 0; n < 40; n++) {
            // Counts are cleared each round, so a count of 1 names that round's pick; after 40
            // rounds both equally weighted slots must have been chosen at least once.
            SharedHelper.setInAppCount(app, 0, 0);
            SharedHelper.setInAppCount(app, 1, 0);
            app.showAds();
            picked[0] |= SharedHelper.getInAppCount(app, 0) == 1;
            picked[1] |= SharedHelper.getInAppCount(app, 1) == 1;
        }
        assertTrue(picked[0] && picked[1]);
    }

    @Test
    public void fallsBackToUnityAndTopAds() throws Exception {
        SharedHelper.put("ShowAdsInApp", 1, app);
        SharedHelper.put("Unity_ID_FULL", "unity-full", app);
        weights(0, 0, 0, 1);
        VideoAdManager.getInstance(Robolectric.buildActivity(Activity.class).setup().get()).loadAd();
        // All weight on slot 3 with only a Unity id configured ends in the fallback callback.
        app.showAds();
        assertEquals("fallback", heard.get(heard.size() - 1));

        SharedHelper.setTopAdsData(app, SharedHelper.encryptAdPayload("{\"list\":[{\"packageName\":\"p\",\"title\":\"t\",\"url\":\"\",\"imageUrl\":\"\"}]}"));
        weights(0, 0, 1, 0);
        // All weight on slot 2, with top-ad data stored, starts TopActivity from the application.
        app.showAds();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TopActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void rewardedVideoReachesTheCallerFromEachSource() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.setActivity(activity);
        app.setAdListener(new RewardedCallback() {
            public void onAdClosed() { heard.add("closed"); }
            public void onNoAdAvailable() { heard.add("none"); }
            public void onRewarded() { heard.add("rewarded"); }
        });
        // With no rewarded ids stored, showVideo returns false.
        assertFalse(app.showVideo());
        SharedHelper.put("GG_ID_REWARDED", "gg", app);
        SharedHelper.put("ChartBoostAppId", "cb", app);
        SharedHelper.put("ChartBoostSignature", "sig", app);
        for (int source = 0; source < 3; source++) {
            // Each round gives the full weight to one source, so each of the three must load, show
            // and deliver the reward on its own.
            for (int i = 0; i < 3; i++) SharedHelper.setVideoWeight(app, i, i == source ? 1 : 0);
            heard.clear();
            app.loadVideo();
            assertTrue("source " + source, app.showVideo());
            assertTrue("source " + source, heard.contains("rewarded"));
        }
    }

    @Test
    public void rewardedShowsFollowTheStoredWeightsOnePickEach() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.setActivity(activity);
        SharedHelper.put("GG_ID_REWARDED", "gg", app);
        SharedHelper.put("ChartBoostAppId", "cb", app);
        SharedHelper.put("ChartBoostSignature", "sig", app);
        int[] weights = {8, 6, 6}, shown = new int[3];
        for (int i = 0; i < 3; i++) {
            SharedHelper.setVideoWeight(app, i, weights[i]);
            SharedHelper.setVideoCount(app, i, 0);
        }
        // The weights sum to 20 and there are 20 shows, so the tally must equal the weights
        // exactly; each show also adds exactly one to the summed counts.
        for (int n = 1; n <= 20; n++) {
            app.loadVideo();
            assertTrue(app.showVideo());
            // the shown provider is the one whose ad is used up
            boolean[] left = {RewardedAdManager.getInstance(app).rewardedVideoAd.isLoaded(), VideoAdManager.getInstance(activity).isReady(), Chartboost.hasRewardedVideo("Game Over")};
            // Source 0 reads the rewarded ad, 1 the video manager, 2 the Chartboost Game Over
            // location; whichever no longer has an ad ready is the one just shown.
            for (int i = 0; i < 3; i++) if (!left[i]) shown[i]++;
            assertEquals("one pick a video", n, SharedHelper.getVideoCount(app, 0) + SharedHelper.getVideoCount(app, 1) + SharedHelper.getVideoCount(app, 2));
        }
        assertEquals("[8, 6, 6]", java.util.Arrays.toString(shown));
    }
}
