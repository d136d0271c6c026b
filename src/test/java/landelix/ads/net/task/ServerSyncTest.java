/*
 * Runs the ad launcher end to end under Robolectric against HTTP servers on the loopback address.
 * Each network test points AdConfig at a loopback URL and then calls launch(), which hands in a
 * callback that sets the shared loaded field. launch() then polls while draining the main looper,
 * and the test checks the outcome and what SharedHelper stored. Each started server is stopped in
 * a finally block so its port is released even when an assertion fails.
 */
package landelix.ads.net.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.qualaria.nameart.util.SharedHelper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import landelix.ads.callback.AdCallback;
import landelix.ads.dialog.CoverflowDialog;
import landelix.ads.net.config.AdConfig;
import landelix.ads.server.AdServer;
import landelix.ads.util.AdLauncher;
import landelix.ads.util.StringCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ServerSyncTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Stays null until a callback fires, so the poll loops can tell "no answer yet" apart from a
	 * failure (false).
	 */
	private Boolean loaded;

	private void launch() throws Exception {
		AdLauncher.loadVideoAd(activity, new AdCallback() {
			public void onAdLoaded() { loaded = true; }
			public void onAdFailed() { loaded = false; }
		});
		// Waits at most 500 × 20 ms, about 10 s. Idling the main looper on each turn runs
		// callbacks posted through main-looper Handlers, such as the stubs' onAdLoaded posts,
		// which would otherwise stay queued.
		for (int i = 0; i < 500 && loaded == null; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
	}

	@Test
	public void launchStoresWhatTheServerServes() throws Exception {
		// Port 0 lets the system pick a free port, and the URL is built from the port it reports
		// back.
		HttpServer server = AdServer.start(0, new File(AdServer.DATA));
		try {
			AdConfig.setServer("http://127.0.0.1:" + server.getAddress().getPort() + "/");
			launch();
			assertEquals(Boolean.TRUE, loaded);
			assertTrue(SharedHelper.getBoolean("INSTALL_SUCCESS", activity));
			assertEquals("fb-test-native", SharedHelper.getString("FB_ID_NATIVE", activity));
			assertEquals(1, SharedHelper.getInt("GG_SHOW", activity));
			assertEquals(40, SharedHelper.getInAppWeight(activity, 0));
			assertEquals(30, SharedHelper.getVideoWeight(activity, 1));
			SharedHelper.fetchRecommendedApps(activity);
			// This loop sleeps without idling the looper, so it waits only for the string to be
			// stored. The single idle afterwards runs whatever was posted meanwhile.
			for (int i = 0; i < 500 && SharedHelper.getString("Save_Recomment", activity).isEmpty(); i++) Thread.sleep(20);
			ShadowLooper.idleMainLooper();
			CoverflowDialog more = new CoverflowDialog(activity);
			more.loadAds();
			assertEquals("com.example.notes", more.adList.get(1).packageName);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void launchWithoutServerTellsTheCallback() throws Exception {
		int port;
		// Binds a free port and closes it at once, so nothing is expected to be listening there.
		// The fetch should then fail and reach onAdFailed.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		AdConfig.setServer("http://127.0.0.1:" + port + "/");
		launch();
		assertEquals(Boolean.FALSE, loaded);
	}

	@Test
	public void unknownAppOnConfigFetchSendsTheLog() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			// Only the /log path answers, with 200 and a JSON body. Every other path gets 404, and
			// the length of -1 means no response body is sent. The config fetch therefore fails,
			// while the log request still succeeds and should set LogGGSuccess.
			byte[] body = exchange.getRequestURI().getPath().equals("/log") ? "{\"data\":\"ok\"}".getBytes() : new byte[0];
			exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			AdConfig.setServer("http://127.0.0.1:" + server.getAddress().getPort() + "/");
			launch();
			assertEquals(Boolean.FALSE, loaded);
			for (int i = 0; i < 500 && !SharedHelper.getBoolean("LogGGSuccess", activity); i++) {
				Thread.sleep(20);
				ShadowLooper.idleMainLooper();
			}
			assertTrue(SharedHelper.getBoolean("LogGGSuccess", activity));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void cipherKeepsNonAsciiText() throws Exception {
		StringCipher cipher = new StringCipher();
		// A round trip of accented Latin and CJK text, so any charset mismatch between encrypt and
		// decrypt shows up as a difference.
		assertEquals("Café ñandú 写真", cipher.decrypt(cipher.encrypt("Café ñandú 写真")));
	}
}
