/*
 * Exercises the home screen and the screens it opens against a local ContentServer serving
 * stubs/contentserver/content. Before each test, startServer starts the server on a free port,
 * points AppConstants.serverAddress and NameArtApplication.configUrl at it, and nulls ApiClient's
 * cached api so requests go there; stopServer shuts the server down after each test. start grants
 * the permissions, builds MainActivity, and uses waitFor to poll until the activity is no longer
 * busy and holds three slides, which the tests treat as the end of startup loading. waitFor and
 * click drain the main looper so that callbacks posted by background work run.
 */
package com.qualaria.nameart.Core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.View.Object.AppConstants;
import com.qualaria.nameart.reciever.RemindReciever;
import com.qualaria.nameart.util.ImageUtils;

import com.qualaria.nameart.util.SharedHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import com.theartofdev.edmodo.cropper.CropImage;
import com.qualaria.nameart.Core.network.ApiClient;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private ContentServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port, read back through port().
        server = new ContentServer(new File("stubs/contentserver/content"), 0);
        AppConstants.serverAddress = "http://127.0.0.1:" + server.port();
        NameArtApplication.configUrl = AppConstants.serverAddress + "/data?type=config";
        java.lang.reflect.Field api = ApiClient.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 500 times with 20 ms sleeps, about 10 s, draining the main looper on each pass;
     * the final assert fails the test if the condition never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Controller of the most recent start, kept so that a test can drive later lifecycle steps
     * such as destroy.
     */
    private ActivityController<MainActivity> home;

    private MainActivity start() throws Exception {
        shadowOf(app).grantPermissions(MainActivity.permissions);
        MainActivity activity = (home = Robolectric.buildActivity(MainActivity.class).setup()).get();
        waitFor(() -> !activity.busy && activity.slides.size() == 3);
        return activity;
    }

    @Test
    public void slidesFromTheServerShowAdvanceAndWrap() throws Exception {
        // The last-unlock time is set to zero before start; the test then expects WatchToUnlock to
        // be stored as false.
        SharedHelper.put("LastTimeUnlock", 0L);
        MainActivity activity = start();
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        // With the slides loaded, the ad background is hidden and the page indicator is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.imageBackgroundAds).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.circlePageIndicator).getVisibility());
        assertFalse((Boolean) SharedHelper.get("WatchToUnlock", true));
        // Starting from slide 0, the left button wraps to the last slide, 2, and the right button
        // wraps back to 0.
        activity.currentSlide = 0;
        activity.findViewById(R.id.myButtonLeft).performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        activity.findViewById(R.id.myButtonRight).performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
        int[] shown = new int[7];
        for (int i = 0; i < shown.length; i++) {
            // Runs one timer tick by hand on the test thread: a fresh SlideTimerTask wrapped in
            // SlideAdvanceRunnable.
            new SlideAdvanceRunnable(new SlideTimerTask(activity)).run();
            shown[i] = activity.viewPager.getCurrentItem();
        }
        // The pager does not move on every tick: it reads 0, 1, 1, 2, 2, 2 and then wraps to 0, so
        // any change to the advance rule changes this sequence.
        assertEquals("[0, 1, 1, 2, 2, 2, 0]", java.util.Arrays.toString(shown));
        java.lang.reflect.Field timer = MainActivity.class.getDeclaredField("slideTimer");
        timer.setAccessible(true);
        home.destroy();
        // java.util.Timer.schedule throws IllegalStateException once the timer has been cancelled,
        // so this passes only if destroy cancels slideTimer.
        assertThrows(IllegalStateException.class, () -> ((java.util.Timer) timer.get(activity)).schedule(new SlideTimerTask(activity), 60000));
    }

    @Test
    public void newerContentIsDownloadedAndUnzippedIntoFrobj() throws Exception {
        // A stored version of 0 makes the server's content count as newer, so startup downloads
        // it.
        SharedHelper.put("version", 0);
        MainActivity activity = start();
        File frame = new File(activity.dataDir + ImageUtils.frObjDir, "1.png");
        assertTrue(frame.isFile());
        assertTrue((Integer) SharedHelper.get("version", 0) > 0);
        // After a successful update, the version is raised above 0 and version_Temp is set back to
        // 0.
        assertEquals(0, SharedHelper.get("version_Temp", -1));
        assertTrue(((String) SharedHelper.get("frobj", "")).contains("name_big"));
        // Once the frame is deleted, a second start does not bring it back, because the stored
        // version is now current.
        frame.delete();
        start();
        assertFalse(frame.exists());
        // Cutting the cached zip to half its length leaves it incomplete, so running the download
        // success callback directly must end in the "Update fail..." toast.
        try (java.io.RandomAccessFile zip = new java.io.RandomAccessFile(activity.dataDir + ImageUtils.tmpDir + "/" + ImageUtils.tempZipName, "rw")) {
            zip.setLength(zip.length() / 2);
        }
        new UpdateDownloadCallback(new MainUpdateCallback(activity)).onSuccess();
        assertEquals("Update fail...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theNameArtEditorLaysADownloadedFilterAndShowsAServerFrame() throws Exception {
        SharedHelper.put("version", 0);
        start();
        String frames = AppConstants.serverAddress + "/files/photo_frames/borders/";
        ArrayList<String> names = new ArrayList<>(Arrays.asList("1.png"));
        // A 640-by-480 grey photo, one frame name for both lists, and both prefixes pointing at
        // the server's borders folder.
        Intent intent = new Intent().putExtra("path", BlureActivityTest.png(new File(app.getFilesDir(), "p.png"), 640, 480, Color.GRAY, Color.GRAY))
                .putExtra("data", names).putExtra("imageframe", names).putExtra("preFixThum", frames).putExtra("preFix", frames);
        EditNameArtActivity editor = Robolectric.buildActivity(EditNameArtActivity.class, intent).setup().visible().get();
        editor.OnClickFilter(null);
        RecyclerView filters = editor.findViewById(R.id.layoutFilter).findViewById(R.id.thumbRecycler);
        assertEquals(11, filters.getAdapter().getItemCount());
        // Measures and lays out the list wide enough that position 10 has a bound view holder for
        // tap.
        filters.measure(5000, 200);
        filters.layout(0, 0, 5000, 200);
        FramePickersTest.tap(editor.findViewById(R.id.layoutFilter), R.id.thumbRecycler, 10);
        ImageView filter = editor.findViewById(R.id.filterImg);
        waitFor(() -> filter.getDrawable() instanceof BitmapDrawable);
        // The test expects pixel (1,1) of the filter image to be rgb(255, 140, 0) after the last
        // filter is applied.
        assertEquals(Color.rgb(255, 140, 0), ((BitmapDrawable) filter.getDrawable()).getBitmap().getPixel(1, 1));
        editor.OnClickFrame(null);
        FramePickersTest.tap(editor.findViewById(R.id.layoutFrame), R.id.thumbRecycler, 0);
        // Decodes the same file the server serves, then waits until the photo view's bitmap is
        // pixel-identical to it.
        Bitmap frame = BitmapFactory.decodeFile("stubs/contentserver/content/photo_frames/borders/1.png");
        waitFor(() -> ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap().sameAs(frame));
    }

    @Test
    public void permissionGateAsksAgainOpensSettingsOrExits() {
        // Permissions are not granted here, so startup shows the gate dialog with "Try again".
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Try again", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // The positive button requests the permissions with code 10101.
        assertEquals(10101, shadowOf(activity).getLastRequestedPermission().requestCode);
        // With the rationale flag set for both storage permissions, the test expects a denial to
        // bring up the "Go Setting" dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        activity.onRequestPermissionsResult(10101, MainActivity.permissions, new int[]{-1, -1});
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Go Setting", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(MainActivity.permissions);
        // 0 is PERMISSION_GRANTED; granting both permissions must create the photo directory.
        activity.onRequestPermissionsResult(10101, MainActivity.permissions, new int[]{0, 0});
        assertTrue(new File(ImageUtils.myPhotoDir).isDirectory());
        // Clicks the negative button of the "Go Setting" dialog held in dialog, which must finish
        // the activity.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndSendIntents() throws Exception {
        MainActivity activity = start();
        activity.OnClickPhotoEditor(null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
        // The editor button opens the gallery in its from-home mode, fromMain 1.
        assertEquals(1, intent.getIntExtra("fromMain", 0));
        activity.OnClickMyPhoto(null);
        assertEquals(MyPhotoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.OnClickPhotoFrames(null);
        assertEquals(ChooseFrameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.OnClickPhotoCollage(null);
        assertEquals(PhotoFrameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.OnClickRate(null);
        // Rate opens the market URI for this package.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.OnClickShare(null);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        // Share goes through a chooser that wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // While busy, the buttons start nothing.
        activity.busy = true;
        activity.OnClickMyPhoto(null);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cropResultOpensThePhotoEditor() throws Exception {
        MainActivity activity = start();
        Intent result = new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(Uri.fromFile(new File("/sdcard/c.png"))));
        // An OK crop result carrying a file URI must open EditPhotoActivity with that file's path.
        activity.onActivityResult(203, Activity.RESULT_OK, result);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPhotoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/c.png", editor.getStringExtra("image"));
    }

    @Test
    public void remindersAreScheduledAndPostTheNotification() throws Exception {
        start();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Startup schedules two alarms, and each alarm's PendingIntent must resolve to
        // RemindReciever.
        assertEquals(2, alarms.getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent sent = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(RemindReciever.class.getName(),
                    app.getPackageManager().queryBroadcastReceivers(sent, 0).get(0).activityInfo.name);
        }
        // Calling the receiver directly must post exactly one notification.
        new RemindReciever().onReceive(app, new Intent(app, RemindReciever.class));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        String text = shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence("android.text").toString();
        assertNotNull(text);
        // The notification text must appear in the notify preference; the assertion message shows
        // that stored value if it does not.
        assertTrue((String) SharedHelper.get("notify", ""), ((String) SharedHelper.get("notify", "")).contains(text));
    }
}
