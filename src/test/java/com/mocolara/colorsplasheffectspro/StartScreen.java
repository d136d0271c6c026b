package com.mocolara.colorsplasheffectspro;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the host's part. Starts the manifest's launcher activity, or the one named by
 * -Dscreen=full.class.Name with -Dextras=key=value,key=value as string extras (key:int=3 puts an int,
 * key:list=a.png;b.png a string list), grants the manifest's
 * permissions, lets the window lay out, gives it two seconds to load its pictures and content and saves it as
 * target/screen.png. -Dadserver=8089 first starts the stand-in ad server on that port; -Dcontentserver=8765
 * starts the stand-in content server on that port. -Dclick=Method then calls the activity's public
 * Method(View) or Method() (e.g. OnClickMore, onBackPressed) and saves the dialog that shows, if any, instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StartScreen.DeviceMedia.class)
public class StartScreen {
    /** MediaStore.Images.Media.getBitmap as a device runs it: the picture at the uri (Robolectric's is blank). */
    @Implements(MediaStore.Images.Media.class)
    public static class DeviceMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        // Reports OpenGL ES 2.0, as a device with it does (GPUImage checks it before it starts).
        ConfigurationInfo gles = new ConfigurationInfo();
        gles.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        String adServer = System.getProperty("adserver", "");
        if (!adServer.isEmpty()) {
            landelix.ads.server.AdServer.start(Integer.parseInt(adServer), new File(landelix.ads.server.AdServer.DATA));
        }
        String contentServer = System.getProperty("contentserver", "");
        if (!contentServer.isEmpty()) {
            new contentserver.ContentServer(new File("stubs/contentserver/content"), Integer.parseInt(contentServer));
        }
        Intent intent;
        String screen = System.getProperty("screen", "");
        if (screen.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setComponent(new ComponentName(app, screen));
        }
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            String key = pair.substring(0, Math.max(eq, 0)), value = pair.substring(eq + 1);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":list")) {
                intent.putStringArrayListExtra(key.substring(0, key.length() - 5), new ArrayList<>(Arrays.asList(value.split(";"))));
            } else if (eq > 0) {
                intent.putExtra(key, value);
            }
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Frames come as the clock moves, so a screen with a repeating animation lets the looper idle too.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        for (int i = 0; i < 5; i++) { // gives background loads time to finish and the screen a frame after them
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 100; i++) { // two seconds for pictures and content loading in the background
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        String click = System.getProperty("click", "");
        if (!click.isEmpty()) {
            try {
                type.getMethod(click, View.class).invoke(activity, activity.getWindow().getDecorView());
            } catch (NoSuchMethodException e) {
                type.getMethod(click).invoke(activity);
            }
            for (int i = 0; i < 5; i++) { // gives background loads time to finish and the screen a frame after them
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }
        android.app.Dialog dialog = click.isEmpty() ? null : org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View root = (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("out", "target/screen.png"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started " + type.getName() + ", window saved to " + out.getAbsolutePath());
    }
}
