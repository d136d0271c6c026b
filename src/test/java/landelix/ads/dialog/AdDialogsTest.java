/*
 * Tests the app's ad and share dialogs on Robolectric. They cover the rate-and-exit dialog opened
 * by back on the home screen, the more-apps coverflow built from the stored encrypted
 * recommendations, the share dialog's photo preview, share targets and audio player release, and
 * the gift dialog showing a native ad. Each test finds its dialog through
 * ShadowDialog.getLatestDialog and works the dialog's own views, reading intents started from the
 * host activity through started.
 */
package landelix.ads.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import com.qualaria.nameart.util.SharedHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.Core.ui.MainActivity;
import com.qualaria.nameart.util.ImageUtils;

import java.io.File;
import java.time.Duration;

import landelix.ads.util.AdLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AdDialogsTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Returns and consumes the next intent the host activity started, so repeated calls see
	 * successive intents.
	 */
	private Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void backOnHomeOpensRateExitDialog() {
		// Storage permissions are granted before MainActivity starts, so setup does not stop at a
		// permission request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.onBackPressed();
		RatingExitDialog dialog = (RatingExitDialog) ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.cancel).performClick();
		// Cancel only dismisses; the same dialog instance is queried again after each later back
		// press.
		assertFalse(dialog.isShowing());
		home.onBackPressed();
		dialog.findViewById(R.id.rateMe).performClick();
		assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
		// Rating opens this app's store page and records ISRATED.
		assertTrue(SharedHelper.getBoolean("ISRATED", home));
		home.onBackPressed();
		// Once rated, the dialog shows no rate button, leaving only exit, which finishes the home
		// screen.
		assertEquals(View.GONE, dialog.findViewById(R.id.rateMe).getVisibility());
		dialog.findViewById(R.id.exit).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void moreAppsCoverflowListsStoredAppsAndTapOpensStore() throws Exception {
		String list = "{\"title_bar\":\"More\",\"list\":[{\"packageName\":\"com.example.a\",\"name\":\"A\",\"description\":\"About A\"},"
				+ "{\"packageName\":\"com.example.b\",\"name\":\"B\",\"description\":\"About B\"}]}";
		// The list is encrypted and its newlines removed so it fits inside the data string of the
		// JSON stored under Save_Recomment.
		SharedHelper.put("Save_Recomment", "{\"data\":\"" + SharedHelper.encryptAdPayload(list).replace("\n", "") + "\"}", activity);
		new CoverflowDialog(activity).loadAds();
		CoverflowDialog dialog = (CoverflowDialog) ShadowDialog.getLatestDialog();
		// The dialog is idled so the list view lays out its rows before children are read.
		ShadowLooper.idleMainLooper();
		MyListView listView = dialog.findViewById(R.id.listview);
		assertEquals("About B", ((TextView) listView.getChildAt(1).findViewById(R.id.description)).getText());
		View row = listView.getChildAt(1);
		// A down and an up 50 ms apart at the vertical middle of row 1 make a tap on the second
		// app.
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
		assertEquals("market://details?id=com.example.b", started().getDataString());
		// Tapping an app opens its store page and dismisses the dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void shareDialogPreviewsPhotoAndShares() throws Exception {
		// The ShareHelper singleton is cleared so an instance from an earlier test cannot be
		// reused.
		java.lang.reflect.Field helper = landelix.ads.util.ShareHelper.class.getDeclaredField("instance");
		helper.setAccessible(true);
		helper.set(null, null);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
		File photo = File.createTempFile("photo", ".jpg");
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new java.io.FileOutputStream(photo));
		ImageUtils.showMessageDialog(activity, photo.getPath());
		ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.myImageViewPreview).getVisibility());
		dialog.findViewById(R.id.myShareLayoutWhatsapp).performClick();
		// The WhatsApp button starts a chooser whose wrapped send intent is pinned to com.whatsapp
		// and carries the photo's file URI as the stream.
		Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.whatsapp", send.getPackage());
		assertEquals(Uri.fromFile(photo), send.getParcelableExtra(Intent.EXTRA_STREAM));
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "com.example.share";
		// A handler for image sends is registered so the More button has a target to resolve.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), app);
		dialog.findViewById(R.id.myShareLayoutMore).performClick();
		send = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(photo), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// More sends the same stream with no package, leaving the choice to the chooser.
		assertNull(send.getPackage());
	}

	@Test
	public void shareDialogReleasesPausedPlayer() {
		Uri song = Uri.parse("file:///song.mp3");
		// The song is given a 5000 ms duration and no preparation delay, so the player can be
		// prepared and started.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, song), new ShadowMediaPlayer.MediaInfo(5000, 0));
		ShareDialog dialog = new ShareDialog(activity, ShareType.AUDIO, song.toString());
		dialog.show();
		ShadowLooper.idleMainLooper();
		dialog.findViewById(R.id.myButtonPlay).performClick();
		// The second click on the play button comes after playback has started.
		dialog.findViewById(R.id.myButtonPlay).performClick();
		dialog.dismiss();
		// Dismissing the dialog releases the player and clears the field.
		assertNull(dialog.mediaPlayer);
		// Advancing two seconds after dismissal runs any delayed callbacks that are still queued,
		// now with no player.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void giftDialogPlaysAndShowsNativeAd() {
		// FB_SHOW set to 1 with a native placement id makes the promotion dialog load a native ad.
		SharedHelper.put("FB_SHOW", 1, activity);
		SharedHelper.put("FB_ID_NATIVE", "native", activity);
		AdLauncher.showPromotion(activity, 0);
		GiftDialog dialog = (GiftDialog) ShadowDialog.getLatestDialog();
		Canvas canvas = new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888));
		// Up to 40 steps of 100 ms, drawing the window each time, until the reload button shows.
		for (int i = 0; i < 40 && dialog.reloadButton.getVisibility() != View.VISIBLE; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			dialog.getWindow().getDecorView().draw(canvas);
		}
		assertEquals(View.VISIBLE, dialog.faceBookAdsLayout.getVisibility());
		// The native ad unit holds exactly one inflated ad view.
		assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.native_ad_unit)).getChildCount());
	}
}
