/*
 * Tests SharedHelper against Robolectric's preference storage. A typed put/get pair returns stored
 * values in the default's type and falls back to the default when a key is absent; context-taking
 * getters return empty string, 0 or false for keys never written. Named setters are paired with
 * the raw key names their readers use, and indexed setters keep a value per slot number. The
 * remaining checks cover getJsonString, the encrypt/decrypt round trip feeding the ad list
 * parsers, and fileNameForUrl.
 */
package com.qualaria.nameart.util;

import android.content.Context;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import landelix.ads.data.AdItem;

import static org.junit.Assert.*;

/** SharedHelper's store: each writer meets its reader; its JSON helpers and the ad-server cipher. */
@RunWith(RobolectricTestRunner.class)
public class SharedHelperTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void appStoreKeepsTypesAndDefaults() {
        SharedHelper.put("LastTimeUnlock", Long.valueOf(42L));
        SharedHelper.put("WatchToUnlock", Boolean.TRUE);
        SharedHelper.put("version_Temp", 3);
        SharedHelper.put("data_slide", "{}");
        // Each value comes back in the type of the default passed in: a Long, a Boolean, an int
        // and a String.
        assertEquals(42L, (long) (Long) SharedHelper.get("LastTimeUnlock", 0L));
        assertTrue((Boolean) SharedHelper.get("WatchToUnlock", false));
        assertEquals(3, (int) SharedHelper.get("version_Temp", 0));
        assertEquals("{}", SharedHelper.get("data_slide", ""));
        // isCopylocal was never written, so the default true is what comes back.
        assertEquals(Boolean.TRUE, SharedHelper.get("isCopylocal", true));
        // Without a default argument, absent keys read as an empty string, 0 and false.
        assertEquals("", SharedHelper.getString("FB_ID_NATIVE", ctx));
        assertEquals(0, SharedHelper.getInt("FB_SHOW", ctx));
        assertFalse(SharedHelper.getBoolean("ISRATED", ctx));
    }

    @Test
    public void fixedAndIndexedKeysMeetTheirReaders() throws Exception {
        // The rate-prompt time is written under the raw key LatTime, which is the key
        // getLastRatePromptTime reads.
        SharedHelper.put("LatTime", 7L, ctx);
        SharedHelper.setDeltaTimeInApp(ctx, 4);
        SharedHelper.setLogGgSuccess(ctx, true);
        // Recommendations are stored as a JSON string under Save_Recomment, and the data field is
        // pulled out of it below.
        SharedHelper.setRecommendData(ctx, "{\"data\":\"x\"}");
        SharedHelper.setSenderId(ctx, "sender");
        assertEquals(7L, SharedHelper.getLastRatePromptTime(ctx));
        assertEquals(4, SharedHelper.getInt("DeltaTimeInApp", ctx));
        assertTrue(SharedHelper.getBoolean("LogGGSuccess", ctx));
        assertEquals("x", SharedHelper.getJsonString(SharedHelper.getString("Save_Recomment", ctx), "data"));
        assertEquals("sender", SharedHelper.getString("SENDER_ID", ctx));
        // Weights and counts are kept per slot index, so slot 2 of in-app and slot 1 of video each
        // read back exactly what was set; setKitidiWeight is only written here, never read back.
        SharedHelper.setInAppWeight(ctx, 2, 5);
        SharedHelper.setInAppCount(ctx, 2, 6);
        SharedHelper.setVideoWeight(ctx, 1, 7);
        SharedHelper.setVideoCount(ctx, 1, 8);
        SharedHelper.setKitidiWeight(ctx, 2, 9);
        assertEquals(5, SharedHelper.getInAppWeight(ctx, 2));
        assertEquals(6, SharedHelper.getInAppCount(ctx, 2));
        assertEquals(7, SharedHelper.getVideoWeight(ctx, 1));
        assertEquals(8, SharedHelper.getVideoCount(ctx, 1));
    }

    @Test
    public void jsonHelpersAndCipher() throws Exception {
        assertEquals("v", SharedHelper.getJsonString("{\"data\":\"v\"}", "data"));
        // A missing key yields null rather than an exception, but an empty string is not valid
        // JSON and throws JSONException.
        assertNull(SharedHelper.getJsonString("{}", "title_bar"));
        try {
            SharedHelper.getJsonString("", "data");
            fail();
        } catch (JSONException expected) {
        }
        String plain = "{\"title_bar\":\"More\",\"list\":[{\"packageName\":\"p\",\"name\":\"n\",\"description\":\"d\",\"iconUrl\":\"i\",\"rating\":4.5}]}";
        String sealed = SharedHelper.encryptAdPayload(plain);
        // The sealed form must differ from the plain text, and decrypting it must give JSON that
        // parseRecommendedApps reads field by field, including the rating as a float.
        assertNotEquals(plain, sealed);
        List<AdItem> apps = SharedHelper.parseRecommendedApps(SharedHelper.decryptAdPayload(sealed));
        assertEquals("p", apps.get(0).packageName);
        assertEquals("i", apps.get(0).iconUrl);
        assertEquals(4.5f, apps.get(0).rating, 0);
        // parseTopAds takes the unencrypted text directly and finds one entry in list.
        assertEquals(1, SharedHelper.parseTopAds(plain).size());
        // The name is deterministic for a URL, distinct for different URLs, and made only of
        // lowercase hex digits.
        assertEquals(SharedHelper.fileNameForUrl("http://h/a.png"), SharedHelper.fileNameForUrl("http://h/a.png"));
        assertNotEquals(SharedHelper.fileNameForUrl("http://h/a.png"), SharedHelper.fileNameForUrl("http://h/b.png"));
        assertTrue(SharedHelper.fileNameForUrl("http://h/a.png").matches("[0-9a-f]+"));
    }
}
