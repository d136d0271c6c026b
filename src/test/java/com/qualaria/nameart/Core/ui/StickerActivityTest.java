/*
 * Robolectric tests of the sticker picker against a real local ContentServer that serves a fresh
 * temp folder. open() starts the server, points AppConstants.serverAddress at its port and nulls
 * ApiClient's cached "api" so the next request uses that address. It then waits, running the main
 * looper, until category views appear. The tests cover listing both groups and downloading a free
 * sticker, unlocking a locked sticker through the rewarded-video dialog, and the dialog shown when
 * the server is down, whose negative button retries once the server is back. stop() after each
 * test shuts the last server started.
 */
package com.qualaria.nameart.Core.ui;

import android.app.Activity;
import android.app.Dialog;
import com.qualaria.nameart.util.SharedHelper;
import android.support.v7.app.AlertDialog;

import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.Core.network.ApiClient;
import com.qualaria.nameart.View.Object.AppConstants;
import com.qualaria.nameart.View.customView.WatchVideoDialog;
import com.qualaria.nameart.util.ImageUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;
import landelix.ads.mediation.RewardedAdManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {
    /**
     * Holds only the most recently started server, because serve overwrites it; that one is the
     * server stop() shuts down.
     */
    private ContentServer server;

    /** A content folder with groups a (3 stickers) and b (1), served on the given port (0: any). */
    private int serve(int port) throws Exception {
        // Each file's content is its own relative name, so pickSticker can tell which sticker
        // arrived by reading the downloaded bytes, for example "a/0.png".
        File root = Files.createTempDirectory("content").toFile();
        for (String name : new String[]{"a/0.png", "a/1.png", "a/2.png", "b/0.png"}) {
            File f = new File(root, "stickers/" + name);
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), name.getBytes());
        }
        // With port 0 a free port is chosen, and port() returns the real one; the server-down test
        // reuses it to restart on the same address.
        server = new ContentServer(root, port);
        return server.port();
    }

    /**
     * Sets a static field to null by reflection, even a private one, so a cached instance is
     * rebuilt on its next use.
     */
    private static void clear(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Points the app's content address at the port (the list client keeps its first address). */
    private static void point(int port) throws Exception {
        // The loopback address keeps every request on the machine running the test.
        AppConstants.serverAddress = "http://127.0.0.1:" + port;
        clear(ApiClient.class, "api");
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // The loop runs up to 800 rounds of 25 ms, about 20 seconds, and idles the main looper
        // each round so callbacks posted from background work get to run. If the condition is
        // still false at the end, the final assert fails the test.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private StickerActivity open() throws Exception {
        point(serve(0));
        StickerActivity a = Robolectric.buildActivity(StickerActivity.class).setup().get();
        waitFor(() -> a.categoryLayout.getChildCount() > 0);
        return a;
    }

    /** Taps a sticker and returns the content of the file handed back as "idRes". */
    private static String pickSticker(StickerActivity a, int position) throws Exception {
        a.gridView.performItemClick(null, position, 0);
        // The download finishes off the main thread, and the activity finishes once the file is in
        // place.
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String path = shadowOf(a).getResultIntent().getStringExtra("idRes");
        // Downloads must land under the app's sticker folder in the "stickersdl" subfolder.
        assertTrue(path.startsWith(a.dataDirectory + ImageUtils.stickerFolder + "/stickersdl/"));
        return new String(Files.readAllBytes(new File(path).toPath()));
    }

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void categoriesFromTheServerAndAFreeStickerIsDownloaded() throws Exception {
        StickerActivity a = open();
        // The two served groups, a and b, give two category views; tapping them shows their 1 and
        // 3 stickers.
        assertEquals(2, a.categoryLayout.getChildCount());
        a.categoryLayout.getChildAt(1).performClick();
        assertEquals(1, a.gridView.getAdapter().getCount());
        a.categoryLayout.getChildAt(0).performClick();
        assertEquals(3, a.gridView.getAdapter().getCount());
        // Position 0 of group a is free, so tapping it downloads straight away.
        assertEquals("a/0.png", pickSticker(a, 0));
    }

    @Test
    public void lockedStickerUnlocksByRewardedVideo() throws Exception {
        // Drops any ad manager left from an earlier test so a fresh one is created for this
        // activity.
        clear(RewardedAdManager.class, "instance");
        StickerActivity a = open();
        SharedHelper.put("GG_ID_REWARDED", "gg", a.app);   // the ad config gives AdMob's rewarded video
        SharedHelper.setVideoWeight(a.app, 0, 1);
        a.app.loadVideo();                    // preloaded, as the home screen's refreshAds does
        // Position 1 is locked, so the tap shows a WatchVideoDialog instead of downloading and the
        // activity stays open.
        a.gridView.performItemClick(null, 1, 0);
        assertFalse((Boolean) SharedHelper.get("IsLoadedVideo", true));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WatchVideoDialog);
        assertFalse(a.isFinishing());
        dialog.findViewById(R.id.watchVideo).performClick();
        // Watching the video sets WatchToUnlock and records LastTimeUnlock, after which the same
        // sticker downloads as "a/1.png".
        waitFor(() -> (Boolean) SharedHelper.get("WatchToUnlock", false));
        assertTrue((Long) SharedHelper.get("LastTimeUnlock", 0L) > 0);
        assertEquals("a/1.png", pickSticker(a, 1));
    }

    @Test
    public void serverDownOffersExitAndTryAgain() throws Exception {
        // The server is started only to get a free port and then stopped, so the app's address
        // refuses connections.
        int port = serve(0);
        server.stop();
        point(port);
        ActivityController<StickerActivity> controller = Robolectric.buildActivity(StickerActivity.class).setup();
        StickerActivity a = controller.get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // After a pause and resume, the latest dialog must still be the AlertDialog; the cast
        // below fails otherwise.
        controller.pause().resume();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.exit_btn), dialog.getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        // The same content is served again on the same port before "try again" is tapped, so the
        // retry finds the two groups.
        serve(port);
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> a.categoryLayout.getChildCount() == 2);
    }
}
