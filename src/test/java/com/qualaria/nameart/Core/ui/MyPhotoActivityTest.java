/*
 * Checks the saved-photos list and the full-screen share screen with native graphics, so bitmaps
 * really encode and decode. png writes a 40-by-30 PNG into a directory and sets its modification
 * time, which is how the tests control the list order. The first test covers the empty view,
 * newest-first ordering, opening an item and the refresh after a deletion. The second swipes
 * between photos on ShareActivity and runs its wallpaper, share and delete actions.
 */
package com.qualaria.nameart.Core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.liveWall.LiveWallpaper;
import com.qualaria.nameart.util.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPhotoActivityTest {
    /**
     * Creates the directory if needed and writes a blank 40-by-30 image; the stamped time decides
     * where the file sorts in the list.
     */
    static File png(String dir, String name, long time) throws Exception {
        new File(dir).mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(time);
        return file;
    }

    @Test
    public void myPhotosListsSavedPhotosNewestFirstOrTheEmptyView() throws Exception {
        // Empties myPhotoDir first so that only the files written here are listed; listFiles
        // returns null when the directory is missing, which the loop checks.
        File[] old = new File(ImageUtils.myPhotoDir).listFiles();
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        MyPhotoActivity empty = Robolectric.buildActivity(MyPhotoActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noItems).getVisibility());

        // b.png gets the later modification time, so newest-first ordering puts it ahead of a.png.
        png(ImageUtils.myPhotoDir, "a.png", 1000000000000L);
        png(ImageUtils.myPhotoDir, "b.png", 1600000000000L);
        MyPhotoActivity activity = Robolectric.buildActivity(MyPhotoActivity.class).setup().visible().get();
        assertEquals(View.GONE, activity.findViewById(R.id.noItems).getVisibility());
        assertEquals(Arrays.asList("b.png", "a.png"), activity.names);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ShadowLooper.idleMainLooper();
        // Position 1 is a.png, so the share screen must receive that name and index 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("a.png", share.getStringExtra("saveName"));
        assertEquals(1, share.getIntExtra("currentImage", 0));
        // Deletes a.png, then delivers RESULT_OK for the share request; the list must reload and
        // keep only b.png.
        new File(ImageUtils.myPhotoDir, "a.png").delete();
        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("b.png"), activity.names);
    }

    @Test
    public void shareScreenFlingsSetsTheWallpaperAndDeletes() throws Exception {
        File first = png(ImageUtils.myPhotoDir, "1.png", 1000L);
        File second = png(ImageUtils.myPhotoDir, "2.png", 2000L);
        // Opens on 1.png with both names in the list, so a swipe has a next photo to move to.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("saveName", "1.png")
                .putExtra("type", 1).putExtra("Images", new ArrayList<>(Arrays.asList("1.png", "2.png")));
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().visible().get();
        ImageView photo = activity.findViewById(R.id.imageView);
        // A width of 40 shows the saved file itself was decoded into the view.
        assertEquals(40, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

        long now = SystemClock.uptimeMillis();
        // A leftward drag from x 400 to 100 over 100 ms, with y fixed, must move from 1.png to
        // 2.png.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 300, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 250, 300, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 300, 0));
        assertEquals(second.getPath(), activity.currentPath);

        activity.OnClickWallPaper(null);
        // Wallpaper stores the current path under PATH in the PATH_WALL preferences, then opens
        // the live-wallpaper chooser for LiveWallpaper.
        assertEquals(second.getPath(), activity.getSharedPreferences("PATH_WALL", 0).getString("PATH", ""));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(LiveWallpaper.class.getName(), picker.<android.content.ComponentName>getParcelableExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT).getClassName());

        activity.OnClickShare(null);
        // Share must open a dialog.
        assertNotNull(ShadowAlertDialog.getLatestDialog());

        activity.OnClickDelete(null);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the delete must remove only the photo currently shown (2.png), set RESULT_OK
        // and finish the activity.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(second.exists());
        assertTrue(first.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
