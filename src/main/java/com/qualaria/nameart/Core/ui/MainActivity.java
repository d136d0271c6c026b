/*
 * Runs the home screen. On launch it records the launch time, sets a repeating reminder alarm,
 * sizes the logo, button and ad areas from the screen height in dp, and starts ad loading. Storage
 * permission gates the rest. Once it is granted, local folders are created, a reminder is
 * scheduled from stored JSON, and promotion slides from stored JSON fill a ViewPager that a timer
 * advances; background tasks then fetch data and config. The shared busy flag makes most buttons
 * return early while true. A crop result rebuilds the background thumbnail list, then
 * EditPhotoActivity starts with the cropped image path.
 */
package com.qualaria.nameart.Core.ui;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import com.qualaria.nameart.util.SharedHelper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualaria.nameart.Core.network.DataLoaderTask;
import com.qualaria.nameart.Core.network.UpdateDataTask;
import com.qualaria.nameart.Core.adapter.FileNameComparator;
import com.qualaria.nameart.View.Object.DisplayHelper;
import com.qualaria.nameart.model.ImagePaths;
import com.qualaria.nameart.model.ThumbEntry;
import com.qualaria.nameart.reciever.RemindReciever;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import landelix.ads.dialog.CoverflowDialog;
import landelix.ads.dialog.DialogType;
import landelix.ads.dialog.RatingExitDialog;
import landelix.ads.mediation.VideoAdManager;
import landelix.ads.util.AdLauncher;
import landelix.ads.util.AdUtils;
import landelix.ads.viewpagerindicator.CirclePageIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult does not check it, so
     * any permission result takes the same path.
     */
    static final int PERMISSION_ALL = 10101;
    NameArtApplication app;
    /**
     * Gate for the OnClick handlers: while true they return at once. onCreate sets it true during
     * layout, clears it, and loadConfig sets it true again after starting the config update task.
     */
    Boolean busy;
    /**
     * Filled in onCreate from the package's applicationInfo.dataDir and used as the prefix for
     * every frame and background folder path built in onActivityResult and OnClickPhotoEditor.
     */
    String dataDir = "";
    /**
     * Index of the slide the arrow buttons last moved to; onClick wraps it at both ends, and
     * setupViewPager resets it to 0 whenever the slides are rebuilt.
     */
    int currentSlide = 0;
    VideoAdManager adController;
    private RatingExitDialog exitDialog;
    /**
     * Shared by onCreate and onRequestPermissionsResult; the latter's parameter has the same name,
     * so it reaches this array as MainActivity.permissions.
     */
    static String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Promotion slides read by loadSlides; its size decides indicator visibility, the placeholder
     * image, the animation count and whether the timer runs.
     */
    List<ImagePaths> slides;
    private AdPagerAdapter pagerAdapter;
    private CirclePageIndicator pageIndicator;
    ViewPager viewPager;
    private ArrayList<ThumbEntry> backgroundItems;
    static ProgressDialog progressDialog;
    /**
     * One animation per slide, rebuilt in setupViewPager so its length always equals slides.size()
     * at that moment.
     */
    Animation[] animations;
    /**
     * Kept so each setupViewPager call and onDestroy can cancel the previous timer before it
     * starts another or the activity goes away.
     */
    private Timer slideTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Lay thoi gian hien tai
        Calendar c = Calendar.getInstance();
        // Stored before anything else, so the launch time is recorded even if a later step in
        // onCreate throws.
        SharedHelper.put("LastLaunchApp", c.getTimeInMillis(), this);

        c.setTimeInMillis(System.currentTimeMillis());
        int REMINDER = 1023;
        // The alarm is matched by this action, package and request code 1023. Cancelling with an
        // equal PendingIntent removes the alarm from the previous launch, so each launch moves the
        // first trigger to 12 hours from now rather than adding a second alarm.
        Intent intent = new Intent("com.qualaria.nameart.util.ScheduleNotification.REMIND").setPackage(getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                this, REMINDER, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // 12 h × 60 × 60 × 1000 = 43,200,000 ms, used both as the delay to the first trigger and
        // as the repeat interval.
        long time_hide = 12 * 60 * 60 * 1000;
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
        // From KitKat on, the inexact form lets the system batch the alarm, so it may fire
        // somewhat late; older releases use the exact repeating call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    c.getTimeInMillis() + time_hide, time_hide, pendingIntent);
        } else {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    c.getTimeInMillis() + time_hide, time_hide, pendingIntent);
        }

        // Keeps the click handlers inert while the layout is being measured and resized below.
        busy = true;
        // Reset on every launch, so a video-loaded state from an earlier session is never carried
        // over.
        SharedHelper.put("IsLoadedVideo", false);

        app = (NameArtApplication) getApplication();
        app.setAdCallback(new MainAdCallback(this));

        adController = VideoAdManager.getInstance(this);
        adController.load();

        AdLauncher.loadVideoAd(this, new MainVideoAdCallback(this));
        exitDialog = new RatingExitDialog(this, DialogType.TYPE_1);



        PackageInfo packageInfo = null;
        PackageManager packageManager = getPackageManager();
        String packageName = getPackageName();
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // dataDir must be set before any later path building, because onActivityResult and
        // OnClickPhotoEditor prepend it to asset and background folders.
        dataDir = packageInfo.applicationInfo.dataDir;
        slides = new ArrayList<>();

        getScreenOrientation();

        DisplayHelper.getInstance().init();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = getResources().getDisplayMetrics().density;
        // Height in dp, e.g. 1920 px at density 3.0 gives 640 dp, which decides the smaller-screen
        // branches below.
        float dpHeight = outMetrics.heightPixels / density;
        int widthPixels = outMetrics.widthPixels;

        LinearLayout logoLayout = (LinearLayout) findViewById(R.id.layoutlogo);

        // At 640 dp the logo gets 640 / 7 = 91.4, truncated to 91 dp; at 800 dp it gets 800 / 8 =
        // 100 dp, so taller screens give a smaller share to the logo.
        if (dpHeight <= 640) {
            int v = (int) (dpHeight / 7);
            logoLayout.getLayoutParams().height = (int) ImageUtils.dpToPx(this, v);

        } else {
            int v = (int) (dpHeight / 8);
            logoLayout.getLayoutParams().height = (int) ImageUtils.dpToPx(this, v);

        }

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layoutEditorBtn);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only short screens (640 dp or less) get fresh layout params with tight 5 and 2 px
        // vertical margins; taller ones keep the layout's own params.
        if (dpHeight <= 640) {
            layoutParams.setMargins(0, 5, 0, 2);
            linearLayout.setLayoutParams(layoutParams);

        }

        LinearLayout adLayout = (LinearLayout) findViewById(R.id.adsLayout);

        // At 640 dp the ad area is 640 / 3.3 = 193.9, truncated to 193 dp; at 800 dp it is 800 / 3
        // = 266.7, truncated to 266 dp.
        if (dpHeight <= 640) {
            int v = (int) (dpHeight / 3.3f);
            adLayout.getLayoutParams().height = (int) ImageUtils.dpToPx(this, v);

        } else {
            int v = (int) (dpHeight / 3);
            adLayout.getLayoutParams().height = (int) ImageUtils.dpToPx(this, v);

        }

        // Heights were changed on existing LayoutParams in place, so a new layout pass is
        // requested for them to take effect.
        adLayout.requestLayout();

        busy = false;

        // With permission already held the data setup runs now; otherwise it waits for
        // onRequestPermissionsResult, which runs the same three steps.
        boolean hasPer = AdUtils.hasPermissions(this, permissions);
        if (hasPer) {
            createLocalFolders();
            loadConfig();
            fetchTestData();
        } else {
            boolean shouldShowRequesrPReason = AdUtils.canRequestPermissions(this, permissions);
            // When AdUtils reports that a request cannot be made, a dialog is shown in its place;
            // its retry button uses the false mode rather than the settings screen.
            if (!shouldShowRequesrPReason) {
                showPermissionDialog(false);
            } else {
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_ALL);
            }
        }

        // The default 0 makes the difference larger than 6 h on first use, so WatchToUnlock starts
        // false. An unlock 2 hours ago gives 7,200,000 ms, under 21,600,000, so it stays true.
        long latestTime = (Long) SharedHelper.get("LastTimeUnlock", 0L);
        if(System.currentTimeMillis() - latestTime > 6 * 60 * 60 * 1000) { // 6h
            SharedHelper.put("WatchToUnlock", false);
        } else {
            SharedHelper.put("WatchToUnlock", true);
        }
    }

    /**
     * Schedules the reminder broadcast for today at the given hour and minute plus one interval of
     * whole days, repeating at that interval. With 20:30 and 2 days, the first trigger is two days
     * from today at 20:30, even if 20:30 today has already passed.
     */
    private void scheduleReminder(int time_hours, int time_mins, int days) {
        // The cast to long before multiplying keeps large day counts from overflowing int; 2 days
        // gives 172,800,000 ms.
        long time_hide = (long) days * 24 * 60 * 60 * 1000;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, time_hours);
        calendar.set(Calendar.MINUTE, time_mins);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Intent intent = new Intent(this, RemindReciever.class);
        int REMINDER = 12356789;
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with this request code, and the
        // cancel below removes its alarm, so only one reminder schedule exists at a time.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
                REMINDER, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis() + time_hide, time_hide, pendingIntent);
        } else {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis() + time_hide, time_hide, pendingIntent);
        }
    }

    private void fetchTestData() {
        // Runs on the thread pool executor so it does not wait behind other AsyncTasks that run on
        // the default serial executor.
        DataLoaderTask task = new DataLoaderTask(this, new MainDataCallback(this), "test");
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reads reminder settings from the stored notify JSON, schedules the reminder, builds the
     * slide pager from stored data, then starts the remote config update. It sets busy true, so
     * the guarded buttons stay inert until busy is cleared again.
     */
    private void loadConfig() {

        String strNotify = (String) SharedHelper.get("notify", "");
        // Defaults of 20:30 every 2 days are used when nothing is stored or parsing fails.
        int time_hours = 20;
        int time_mins = 30;
        int time_days = 2;

        try {
            if (strNotify != null && strNotify.length() > 0) {
                JSONObject obj = new JSONObject(strNotify);
                // Expected shape is an object holding a notify object with integer keys d (days),
                // h (hour) and s, which is used as the minute.
                JSONObject json = obj.getJSONObject("notify");
                if (json != null) {
                    time_days = json.getInt("d");
                    time_hours = json.getInt("h");
                    time_mins = json.getInt("s");
                    scheduleReminder(time_hours, time_mins, time_days);
                }
            } else {
                scheduleReminder(time_hours, time_mins, time_days);
            }
        } catch (JSONException e) {
            // Values parsed before the failure are kept. If d parses but h is missing, the
            // reminder uses the stored days with the default 20:30.
            scheduleReminder(time_hours, time_mins, time_days);
            e.printStackTrace();
        }

        // A slide parse failure is only logged; setupViewPager still runs with whatever slides
        // were added before the failure, or none.
        try {
            loadSlides();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupViewPager();
        busy = true;

        UpdateDataTask task = new UpdateDataTask(this, new MainUpdateCallback(this), NameArtApplication.configUrl);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, NameArtApplication.configUrl);
    }

    /**
     * The flag picks the positive button: true shows the settings label and false shows the retry
     * label. MainPermissionCallback receives the same flag, and MainFinishCallback handles the
     * exit button.
     */
    private void showPermissionDialog(boolean b) {
        AdLauncher.showDialog(this, "This app need permission to run. Try again?",
                "Permission denied!", b ? "Go Setting" : "Try again",
                "Exit", new MainPermissionCallback(this, b), new MainFinishCallback(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        boolean shouldShowReq = AdUtils.canRequestPermissions(this, MainActivity.permissions);
        // Checked before the grant itself, so when AdUtils reports that a request cannot be made,
        // the retry dialog shows whether or not permission was granted.
        if (!shouldShowReq) {
            showPermissionDialog(false);
        } else if (!AdUtils.hasPermissions(this, MainActivity.permissions)) {
            showPermissionDialog(true);
        } else {
            // Same setup as the granted path in onCreate, but fetchTestData starts before
            // loadConfig here.
            createLocalFolders();
            fetchTestData();
            loadConfig();
            AdUtils.onPermissionsGranted(this);
        }
    }

    /**
     * Creates the base, image, sticker, temp and my-photo folders that the editing screens read
     * and write; it runs only after storage permission is held.
     */
    private static void createLocalFolders() {
        ImageUtils.createDirectory(ImageUtils.baseDir);
        ImageUtils.createDirectory(ImageUtils.imageDir);
        ImageUtils.createDirectory(ImageUtils.stickerDir);
        ImageUtils.createDirectory(ImageUtils.tempDir);
        ImageUtils.createDirectory(ImageUtils.myPhotoDir);
    }

    /**
     * Rebuilds slides from the stored data_slide JSON: an ads object with a sub_url prefix and a
     * list_slide array whose entries hold slide, go and pk. Each thumbnail URL is sub_url plus
     * slide. Entries for apps already installed, or with an empty pk, are skipped.
     */
    final void loadSlides() throws Exception {
        // Replaced before parsing, so a JSON error part-way leaves only the entries added up to
        // that point, never stale ones from an earlier call.
        slides = new ArrayList<>();

        String slide_des = (String) SharedHelper.get("data_slide", "");
        // An empty stored value leaves the list empty, which setupViewPager answers with the
        // placeholder image.
        if (slide_des.length() > 0) {
            JSONObject obj = new JSONObject(slide_des);
            JSONObject json = obj.getJSONObject("ads");
            JSONArray slideList = json.getJSONArray("list_slide");
            String slideThumb = json.getString("sub_url");
            for (int i = 0; i < slideList.length(); i++) {
                JSONObject current = slideList.getJSONObject(i);
                String slide = current.getString("slide");
                slide = slideThumb + slide;
                String link = current.getString("go");
                ImagePaths aSlide = new ImagePaths();
                aSlide.thumbUrl = slide;
                aSlide.fullUrl = link;
                String pk_name = current.getString("pk");
                // The package is checked before the empty-name test, so an empty pk is still
                // looked up and then skipped.
                boolean isInstall = isPackageInstalled(pk_name);

                if (pk_name == null || isInstall || pk_name.length() <= 0) {
                    continue;
                }

                slides.add(aSlide);
            }
        }
    }

    /**
     * Starts from true and turns false only when the package manager throws NameNotFoundException
     * for the name.
     */
    private boolean isPackageInstalled(String pk) {
        PackageManager pm = this.getPackageManager();
        boolean installed = true;
        try {
            pm.getPackageInfo(pk, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code is handled; any other result is ignored.
        if (requestCode == 203) {
            CropImage.ActivityResult result = null;
            if (data != null)
                result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");

            // On success it makes sure the bundled frame assets are copied once, rebuilds
            // backgroundItems from the downloaded and offline background folders, then starts
            // EditPhotoActivity. A cancelled or failed crop does nothing.
            if (resultCode == RESULT_OK) {
                try {
                    // The isCopylocal flag makes the asset copy happen only once per install;
                    // after a successful copy it is stored false.
                    boolean isCopylocal = (Boolean) SharedHelper.get("isCopylocal", true);
                    if (isCopylocal) {
                        ImageUtils.copyAssetDir(getAssets(), "frame", dataDir + ImageUtils.frameOfflineDir + File.separator);
                        SharedHelper.put("isCopylocal", false);
                    }

                    backgroundItems = new ArrayList<>();
                    File[] items;
                    String backgrounds_url = "";
                    // data_art supplies the remote base URLs; each is stored only when non-empty.
                    // A missing key throws JSONException, which the outer catch logs before the
                    // editor is still started.
                    String data_art = (String) SharedHelper.get("data_art", "");
                    if (data_art.length() > 0) {
                        JSONObject obj = new JSONObject(data_art);
                        backgrounds_url = obj.getString("backgrounds_url");
                        if (backgrounds_url.length() > 0)
                            SharedHelper.put("backgrounds_url", backgrounds_url);

                        String stickers_url = obj.getString("stickers_url");
                        if (stickers_url.length() > 0)
                            SharedHelper.put("stickers_url", stickers_url);
                    }

                    // The order of the two folders depends on the network. Online, downloaded
                    // backgrounds (frObjDir) come first with the remote base URL; offline, the
                    // bundled ones (frameOfflineDir) come first with the local framesdl path.
                    if (ImageUtils.isNetworkAvailable(this)) {
                        items = new File(dataDir + ImageUtils.frObjDir + File.separator + "backgrounds").listFiles();
                        if (items != null) {
                            String path;
                            String ext;
                            String name;

                            if (items.length > 0) {
                                List<File> lstItems = new ArrayList<>();
                                lstItems.addAll(Arrays.asList(items));
                                // Sorting by FileNameComparator gives a stable order, since
                                // listFiles returns files in no fixed order.
                                Collections.sort(lstItems, new FileNameComparator());

                                for (int i = 0; i < lstItems.size(); i++) {
                                    path = lstItems.get(i).getAbsolutePath();
                                    // The extension is taken from the last dot of the full path. A
                                    // name with no dot makes substring(-1) throw, and the outer
                                    // catch then ends the scan.
                                    int idx = path.lastIndexOf(".");
                                    ext = path.substring(idx);
                                    name = lstItems.get(i).getName();
                                    // Only names whose extension contains png or jpg become
                                    // entries. The index passed is the position in the sorted
                                    // list, so skipped files leave gaps: a.png, b.txt, c.jpg give
                                    // indexes 0 and 2.
                                    if (ext.contains("png") || ext.contains("jpg")) {
                                        ThumbEntry node = new ThumbEntry(name, i, name, backgrounds_url, dataDir + ImageUtils.frObjDir + File.separator + "backgrounds" + File.separator);
                                        backgroundItems.add(node);
                                    }
                                }
                            }
                        }

                        // Indexes restart at 0 for this second folder, so the two folders can
                        // produce entries with the same index.
                        items = new File(dataDir + ImageUtils.frameOfflineDir + File.separator + "backgrounds").listFiles();
                        if (items != null) {
                            String path;
                            String ext;
                            String name;

                            if (items.length > 0) {
                                List<File> lstItems = new ArrayList<>();
                                lstItems.addAll(Arrays.asList(items));
                                Collections.sort(lstItems, new FileNameComparator());

                                for (int i = 0; i < lstItems.size(); i++) {
                                    path = lstItems.get(i).getAbsolutePath();
                                    int idx = path.lastIndexOf(".");
                                    ext = path.substring(idx);
                                    name = lstItems.get(i).getName();
                                    if (ext.contains("png") || ext.contains("jpg")) {
                                        ThumbEntry node = new ThumbEntry(name, i, name, dataDir + ImageUtils.frameOfflineDir + File.separator + "framesdl" + File.separator,
                                                dataDir + ImageUtils.frameOfflineDir + File.separator + "backgrounds" + File.separator);
                                        backgroundItems.add(node);
                                    }
                                }
                            }
                        }
                    } else {
                        // Offline, the bundled backgrounds are listed first with the local
                        // framesdl base path.
                        items = new File(dataDir + ImageUtils.frameOfflineDir + File.separator + "backgrounds").listFiles();
                        if (items != null) {
                            String path;
                            String ext;
                            String name;

                            if (items.length > 0) {
                                List<File> lstItems = new ArrayList<>();
                                lstItems.addAll(Arrays.asList(items));
                                Collections.sort(lstItems, new FileNameComparator());

                                for (int i = 0; i < lstItems.size(); i++) {
                                    path = lstItems.get(i).getAbsolutePath();
                                    int idx = path.lastIndexOf(".");
                                    ext = path.substring(idx);
                                    name = lstItems.get(i).getName();
                                    if (ext.contains("png") || ext.contains("jpg")) {
                                        ThumbEntry node = new ThumbEntry(name, i, name, dataDir + ImageUtils.frameOfflineDir + File.separator + "framesdl" + File.separator,
                                                dataDir + ImageUtils.frameOfflineDir + File.separator + "backgrounds" + File.separator);
                                        backgroundItems.add(node);
                                    }
                                }
                            }
                        }

                        // Downloaded backgrounds still on disk are appended after the bundled
                        // ones, keeping the remote URL as their base.
                        items = new File(dataDir + ImageUtils.frObjDir + File.separator + "backgrounds").listFiles();
                        if (items != null) {
                            String path;
                            String ext;
                            String name;

                            if (items.length > 0) {
                                List<File> lstItems = new ArrayList<>();
                                lstItems.addAll(Arrays.asList(items));
                                Collections.sort(lstItems, new FileNameComparator());

                                for (int i = 0; i < lstItems.size(); i++) {
                                    path = lstItems.get(i).getAbsolutePath();
                                    int idx = path.lastIndexOf(".");
                                    ext = path.substring(idx);
                                    name = lstItems.get(i).getName();
                                    if (ext.contains("png") || ext.contains("jpg")) {
                                        ThumbEntry node = new ThumbEntry(name, i, name, backgrounds_url, dataDir + ImageUtils.frObjDir + File.separator + "backgrounds" + File.separator);
                                        backgroundItems.add(node);
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Outside the try, so the editor opens even when building the background list
                // failed.
                Intent intent = new Intent(this, EditPhotoActivity.class);
                intent.putExtra("image", result.getUri().getPath());
                startActivity(intent);
            }
        }
    }

    /**
     * Rebuilds the slide pager from the current slides: the indicator is shown only for two or
     * more slides, the placeholder image only for none. It makes one animation per slide, replaces
     * the adapter, and restarts the auto-advance timer.
     */
    final void setupViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewPage);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.circlePageIndicator);
        ImageView image = (ImageView) findViewById(R.id.imageBackgroundAds);
        currentSlide = 0;
        if (slides.size() <= 1) {
            pageIndicator.setVisibility(View.GONE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
        }

        if (slides.size() == 0) {
            image.setImageDrawable(getResources().getDrawable(R.drawable.slide_1));
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }

        // init anim for page change
        animations = new Animation[slides.size()];
        for (int i = 0; i < slides.size(); i++) {
            animations[i] = AnimationUtils.loadAnimation(this, R.anim.shrink_grow);
        }
        // end of init anim

        setupAdapter();

        // Any earlier timer is cancelled first, so repeated calls never leave two timers running.
        if (slideTimer != null) {
            slideTimer.cancel();
        }
        if (slides.size() > 1) {
            slideTimer = new Timer();
            // The first run is immediate (delay 0), then every 3000 ms. With 0 or 1 slides no
            // timer is started.
            slideTimer.scheduleAtFixedRate(new SlideTimerTask(this), 0, 3000);
        }
    }

    /**
     * A new AdPagerAdapter is built each time, and the indicator is re-bound at currentSlide so
     * its dots match the page shown.
     */
    private void setupAdapter() {
        pagerAdapter = new AdPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(viewPager, currentSlide);

        pageIndicator.setOnPageChangeListener(new MainPageChangeListener(this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getScreenOrientation();
        // The adapter is rebuilt after a configuration change so pages are laid out again for the
        // new screen size.
        setupAdapter();
    }

    /**
     * Works out the orientation from rotation and pixel size. At ROTATION_0 or 180 a
     * taller-than-wide screen is natural portrait, and at 90 or 270 a wider-than-tall one is. A
     * natural-portrait phone at ROTATION_90 is 1920×1080, so this gives LANDSCAPE. A
     * natural-landscape tablet at ROTATION_90 falls to the second switch and gives PORTRAIT.
     */
    private int getScreenOrientation() {
        // Query what the orientation currently really is.
        final int rotation = getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        int orientation;
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && width > height) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        }
        // if the device's natural orientation is landscape or if the device
        // is square:
        else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }

        return orientation;
    }

    @Override
    public void onClick(View v) {
        // closeBt is matched but does nothing. The arrow buttons wrap around: with 4 slides, left
        // from 0 goes to 3 and right from 3 goes to 0.
        switch (v.getId()) {
            case R.id.closeBt: {
                break;
            }

            case R.id.myButtonLeft: {
                if (currentSlide == 0) {
                    currentSlide = slides.size() - 1;
                } else {
                    currentSlide -= 1;
                }

                viewPager.setCurrentItem(currentSlide);
                break;
            }
            case R.id.myButtonRight: {
                if (currentSlide == slides.size() - 1) {
                    currentSlide = 0;
                } else {
                    currentSlide += 1;
                }
                viewPager.setCurrentItem(currentSlide);
                break;
            }
        }

    }

    /**
     * Opens this package's system app-details screen, where permissions can be granted by hand.
     */
    final void openAppSettings() {
        startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + getPackageName())));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        // The slide timer's thread would otherwise keep running and hold this activity.
        if (slideTimer != null) {
            slideTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Before opening GalleryActivity it makes the same one-time copy of the bundled frame assets
     * that onActivityResult makes. A copy failure is only logged; the gallery opens with fromMain
     * set to 1.
     */
    public void OnClickPhotoEditor(View view) {
        if (busy)
            return;

        try {

            boolean isCopylocal = (Boolean) SharedHelper.get("isCopylocal", true);
            if (isCopylocal) {
                ImageUtils.copyAssetDir(getAssets(), "frame", dataDir + ImageUtils.frameOfflineDir  + File.separator);
                SharedHelper.put("isCopylocal", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(this, GalleryActivity.class).putExtra("fromMain", 1);
        startActivity(intent);
    }

    public void OnClickMyPhoto(View view) {
        if (busy)
            return;

        Intent intent = new Intent(this, MyPhotoActivity.class);
        startActivity(intent);
    }

    public void OnClickPhotoFrames(View view) {
        if (busy)
            return;

        Intent intent = new Intent(this, ChooseFrameActivity.class);
        startActivity(intent);
    }

    public void OnClickPhotoCollage(View view) {
        if (busy)
            return;

        Intent intent = new Intent(this, PhotoFrameActivity.class);
        startActivity(intent);
    }


    /**
     * Not gated by busy. If no app can handle the market URI, the ActivityNotFoundException is
     * swallowed and nothing happens.
     */
    public void OnClickRate(View view) {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
        }
    }

    public void OnClickMore(View view)
    {
        if (busy)
            return;

        // pick one of three promotion actions at random
        Random r = new Random();
        int n = 1;
        // nextInt(3) returns 0 to 2, so n is 1, 2 or 3.
        n = r.nextInt(3) + 1;
        if (n == 1) {
            AdLauncher.showMoreApps(this);
        } else if (n == 2) {
            // The coverflow dialog loads ads only when the stored Save_Recomment value holds a
            // non-empty data field whose decoded list has entries. Any exception dismisses it
            // instead.
            CoverflowDialog dia = new CoverflowDialog(this);
            try {
                String strVal = (String) SharedHelper.getString("Save_Recomment", this);
                String oData = SharedHelper.getJsonString(strVal, "data");
                if (oData != null && !oData.equals("")) {
                    List<?> recomList = SharedHelper.parseRecommendedApps(SharedHelper.decryptAdPayload(oData));
                    if (recomList.size() > 0) {
                        dia.loadAds();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                dia.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                dia.dismiss();
            }
        } else if (n == 3) {
            AdLauncher.showPromotion(this, 0);
        } else {
            AdLauncher.showMoreApps(this);
        }
    }

    public void OnClickShare(View view) {
        // Sharing is gated by busy like the other main buttons; a failure to build or start the
        // chooser is ignored.
        if (busy)
            return;
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "Love Photo Collage");
            share.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
            startActivity(Intent.createChooser(share, "choose one"));
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onBackPressed() {
        // Both branches show the exit dialog; when FB_ID_NATIVE is empty, app.loadNativeAd is
        // called first.
        String fb_id_facebook = (String) SharedHelper.getString("FB_ID_NATIVE", this);
        if (fb_id_facebook.length() > 0) {
            exitDialog.show();
        } else {
            app.loadNativeAd();
            exitDialog.show();
        }
    }
}
