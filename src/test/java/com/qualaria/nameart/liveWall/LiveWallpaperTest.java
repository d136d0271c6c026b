/*
 * Robolectric tests that drive LiveWallpaper through its engine callbacks and read its private
 * sprites by reflection, since the service exposes no getters for them. choosePhoto writes a blank
 * PNG to the app's files directory and stores its path under key PATH in the PATH_WALL
 * preferences, which the wallpaper reads once its surface exists and again each time it becomes
 * visible. The second test reaches the wallpaper from ShareActivity's wallpaper button instead,
 * then checks that a freshly started service shows the shared photo.
 */
package com.qualaria.nameart.liveWall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.qualaria.nameart.Core.ui.ShareActivity;
import com.qualaria.nameart.util.ImageUtils;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperTest {
    /**
     * Writes a fully transparent w by h PNG, so only the decoded size matters to the assertions;
     * commit() writes the preference synchronously, so the path is in place before any service is
     * started afterwards.
     */
    static String choosePhoto(String name, int w, int h) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.getSharedPreferences("PATH_WALL", 0).edit().putString("PATH", file.getPath()).commit();
        return file.getPath();
    }

    // What the wallpaper shows: its background sprite and its pool of petal sprites.
    static Object shown(LiveWallpaper service, String field) throws Exception {
        // The field is looked up on LiveWallpaper itself, so renaming it there makes this throw
        // NoSuchFieldException rather than fail an assertion.
        Field f = LiveWallpaper.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(service);
    }

    @Test
    public void showsPhotoCoveringTheScreenEmitsPetalsPerTouchAndRereadsPhotoOnResume() throws Exception {
        choosePhoto("wide.png", 400, 200);
        LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        // A null holder is enough here; the callbacks run in the order a host would use, creation
        // before visibility, and everything below reads the state left by both.
        engine.onSurfaceCreated(null);
        engine.onVisibilityChanged(true);
        float w = service.getResources().getDisplayMetrics().widthPixels, h = service.getResources().getDisplayMetrics().heightPixels;

        Sprite photo = (Sprite) shown(service, "backgroundSprite");
        assertEquals(400, photo.getWidth(), 0);
        // Cover scaling takes the larger ratio, so the photo fills both axes and overflows one: on
        // a 480 by 800 screen the ratios are 1.2 and 4, giving scale 4 and a 1600 by 800 picture.
        assertEquals(Math.max(w / 400, h / 200), photo.getScale(), 0.001);
        // The unscaled 400-wide sprite is centred on the screen width, for example x = (480 - 400)
        // / 2 = 40, so the overflow after scaling is split evenly between both sides.
        assertEquals((w - 400) / 2, photo.getX(), 0.01);

        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 150, 0));
        List<?> petals = (List<?>) shown(service, "petalSprites");
        Sprite first = (Sprite) petals.get(0), fifteenth = (Sprite) petals.get(14);
        // Each emitted petal is placed 16 pixels left of and above the touch point, at (84, 134)
        // for a touch at (100, 150).
        assertEquals(100 - 16, first.getX(), 0);
        assertEquals(150 - 16, first.getY(), 0);
        assertEquals(100 - 16, fifteenth.getX(), 0);
        // One touch moves petals 0 to 14, fifteen in all, to the touch; petal 15 still sits at the
        // parking position -1000, off screen.
        assertEquals(-1000, ((Sprite) petals.get(15)).getX(), 0);

        choosePhoto("tall.png", 100, 600);
        // The new photo is picked up only when the engine becomes visible again, so hiding and
        // showing it is what makes the 600-pixel-tall sprite appear without a new engine.
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        assertEquals(600, ((Sprite) shown(service, "backgroundSprite")).getHeight(), 0);
    }

    @Test
    public void shareScreensWallpaperButtonOpensThePickerOnThisServiceShowingThePhoto() throws Exception {
        File photo = new File(ImageUtils.myPhotoDir, "wall.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("saveName", "wall.png");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, open).setup().get();
        // The button must start the live wallpaper picker with this app's LiveWallpaper
        // preselected as the component extra.
        share.OnClickWallPaper(null);
        Intent picker = shadowOf(share).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(LiveWallpaper.class.getName(), ((ComponentName) picker
                .getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());

        LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
        // Only onSurfaceCreated runs here, with no visibility change, so the 120-wide sprite shows
        // that the path stored by the share screen is read at surface creation.
        service.onCreateEngine().onSurfaceCreated(null);
        assertEquals(120, ((Sprite) shown(service, "backgroundSprite")).getWidth(), 0);
    }
}
