package com.qualaria.nameart.util;

import android.content.Context;
import android.support.c.a.g;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import landelix.ads.data.AdItem;

import static org.junit.Assert.*;

/** g's store: each writer meets its reader; its JSON helpers and the ad-server cipher. */
@RunWith(RobolectricTestRunner.class)
public class SharedHelperTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void appStoreKeepsTypesAndDefaults() {
        g.a("LastTimeUnlock", Long.valueOf(42L));
        g.a("WatchToUnlock", Boolean.TRUE);
        g.a("version_Temp", 3);
        g.a("data_slide", (Object) "{}");
        assertEquals(42L, (long) (Long) g.b("LastTimeUnlock", 0L));
        assertTrue((Boolean) g.b("WatchToUnlock", false));
        assertEquals(3, (int) g.b("version_Temp", 0));
        assertEquals("{}", g.b("data_slide", ""));
        assertEquals(Boolean.TRUE, g.b("isCopylocal", true));
        assertEquals("", g.b("FB_ID_NATIVE", ctx));
        assertEquals(0, g.c("FB_SHOW", ctx));
        assertFalse(g.d("ISRATED", ctx));
    }

    @Test
    public void fixedAndIndexedKeysMeetTheirReaders() throws Exception {
        g.a("LatTime", 7L, ctx);
        g.f(ctx, 4);
        g.a(ctx, true);
        g.d(ctx, "{\"data\":\"x\"}");
        g.f(ctx, "sender");
        assertEquals(7L, g.e(ctx));
        assertEquals(4, g.c("DeltaTimeInApp", ctx));
        assertTrue(g.d("LogGGSuccess", ctx));
        assertEquals("x", g.a(g.b("Save_Recomment", ctx), "data"));
        assertEquals("sender", g.b("SENDER_ID", ctx));
        g.c(ctx, 2, 5);
        g.b(ctx, 2, 6);
        g.e(ctx, 1, 7);
        g.f(ctx, 1, 8);
        g.d(ctx, 2, 9);
        assertEquals(5, g.e(ctx, 2));
        assertEquals(6, g.d(ctx, 2));
        assertEquals(7, g.j(ctx, 1));
        assertEquals(8, g.k(ctx, 1));
    }

    @Test
    public void jsonHelpersAndCipher() throws Exception {
        assertEquals("v", g.a("{\"data\":\"v\"}", "data"));
        assertNull(g.a("{}", "title_bar"));
        try {
            g.a("", "data");
            fail();
        } catch (JSONException expected) {
        }
        String plain = "{\"title_bar\":\"More\",\"list\":[{\"packageName\":\"p\",\"name\":\"n\",\"description\":\"d\",\"iconUrl\":\"i\",\"rating\":4.5}]}";
        String sealed = g.k(plain);
        assertNotEquals(plain, sealed);
        List<AdItem> apps = g.i(g.l(sealed));
        assertEquals("p", apps.get(0).packageName);
        assertEquals("i", apps.get(0).iconUrl);
        assertEquals(4.5f, apps.get(0).rating, 0);
        assertEquals(1, g.j(plain).size());
        assertEquals(g.c("http://h/a.png"), g.c("http://h/a.png"));
        assertNotEquals(g.c("http://h/a.png"), g.c("http://h/b.png"));
        assertTrue(g.c("http://h/a.png").matches("[0-9a-f]+"));
    }
}
