/*
 * Tests the ad screens reached from a plain host Activity. The top-ads test stores an encrypted ad
 * list, lets AdLauncher start the top-ads screen, and checks its pager and store link. The
 * notification test waits for the promotion notification, follows its content intent into the web
 * view screen and checks that a market link is handed to the store. The last test feeds the
 * custom-scheme links of the HTML ad view to handleUrl and checks the intent each one starts.
 */
package landelix.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.qualaria.nameart.util.SharedHelper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import com.mocolara.colorsplasheffectspro.R;

import landelix.ads.component.IclickWebview;
import landelix.ads.util.AdLauncher;
import landelix.ads.util.NotificationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

	/**
	 * A new host Activity is built for each test, so intents started by one test do not reach the
	 * next.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void topAdsPagerShowsStoredAdsAndOpensStore() throws Exception {
		// The top-ad list is stored encrypted under TOOP_MAX; showMoreApps starts an activity, and
		// that intent is replayed to build TopActivity.
		SharedHelper.put("TOOP_MAX", SharedHelper.encryptAdPayload("{\"list\":[{\"packageName\":\"com.example.a\",\"title\":\"Get A\"}]}"), activity);
		AdLauncher.showMoreApps(activity);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		ShadowChoreographer.setPaused(true);
		TopActivity top = Robolectric.buildActivity(TopActivity.class, intent).setup().get();
		// With frames paused, advancing the clock 100 ms runs the delayed work that fills the
		// pager.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		TextView title = top.findViewById(R.id.myTextView);
		assertEquals("Get A", title.getText().toString());
		// The pager is the first child of the content view and holds one page per stored ad.
		assertEquals(1, ((ViewPager) ((ViewGroup) top.findViewById(android.R.id.content)).getChildAt(0)).getAdapter().getCount());
		title.performClick();
		// Tapping the title opens the store page for that ad's package and closes the screen.
		assertEquals("market://details?id=com.example.a", shadowOf(top).getNextStartedActivity().getDataString());
		assertTrue(top.isFinishing());
	}

	@Test
	public void promotionNotificationOpensWebViewWhichSendsStoreLinksToStore() throws Exception {
		// An empty image argument is passed; the notification appears later, so the loop polls up
		// to 200 times, 20 ms apart, draining the main looper until id 1000 is posted.
		NotificationHelper.showNotification(activity, "New", "Try it", "", "https://example.com/promo", true);
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		for (int i = 0; i < 200 && shadowOf(manager).getNotification(1000) == null; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		Notification n = shadowOf(manager).getNotification(1000);
		// The notification's content intent carries the promotion link as the URL extra.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals("https://example.com/promo", open.getStringExtra("URL"));
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
		WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://example.com/promo", shadowOf(view).getLastLoadedUrl());
		// A market link inside the page is passed on to the store instead of loading in the web
		// view, and the screen finishes.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "market://details?id=com.example.a");
		assertEquals("market://details?id=com.example.a", shadowOf(web).getNextStartedActivity().getDataString());
		assertTrue(web.isFinishing());
	}

	@Test
	public void htmlAdViewHandlesItsLinks() {
		// The closeMode attribute is set to banner, the mode in which a handled link hides the
		// view.
		IclickWebview ad = new IclickWebview(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.closeMode, "banner").build());
		// An sms link opens an smsto intent with the path as the message body, and the banner view
		// turns GONE.
		ad.handleUrl(ad, false, "mobileadsworld://sms/hello");
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals("smsto:", sms.getDataString());
		assertEquals("hello", sms.getStringExtra("sms_body"));
		assertEquals(View.GONE, ad.getVisibility());
		ad.handleUrl(ad, false, "mobileadsworld://maket/com.example.a");
		assertEquals("market://details?id=com.example.a", shadowOf(activity).getNextStartedActivity().getDataString());
		ad.handleUrl(ad, false, "mobileadsworld://call/123");
		assertEquals("tel:123", shadowOf(activity).getNextStartedActivity().getDataString());
		// A share link opens a chooser whose wrapped intent carries msg as its text.
		ad.handleUrl(ad, false, "mobileadsworld://share/?title=T&msg=M");
		assertEquals("M", shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
		// A load error must not close the host activity.
		shadowOf(ad).getWebViewClient().onReceivedError(ad, -2, "offline", "https://example.com");
		assertFalse(activity.isFinishing());
		// A view built without attributes, called with true, finishes the host activity on the
		// close link.
		new IclickWebview(activity).handleUrl(ad, true, "mobileadsworld://close");
		assertTrue(activity.isFinishing());
	}
}
