/*
 * Robolectric tests of AddStickerActivity that start it on a 640 x 480 two-colour PNG. They drive
 * its Effect, Sticker, Text, Blur, save and back actions. Results of the activities it starts are
 * fed back with receiveResult, and the files it reads back are written into ImageUtils.tempDir
 * beforehand. Assertions check the shown bitmap, the filter panel, the modified flag and the saved
 * photo.
 */
package com.qualaria.nameart.Core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.util.ImageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddStickerActivityTest {
    private AddStickerActivity activity;

    @Before
    public void start() throws Exception {
        // AsyncTasks run at once on the calling thread, so background image work is done before
        // the next step.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        Intent intent = new Intent().putExtra("image", BlureActivityTest.png(photo, 640, 480, Color.rgb(200, 60, 40), Color.rgb(40, 90, 200)));
        activity = Robolectric.buildActivity(AddStickerActivity.class, intent).setup().visible().get();
        // the preset strip shows until HideViewRunnable hides it half a second after start
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns the bitmap the main image view shows now; it expects a BitmapDrawable there.
     */
    private Bitmap shown() {
        return ((BitmapDrawable) activity.sourceImage.getDrawable()).getBitmap();
    }

    @Test
    public void effectShowsSixteenPresetsAndATapFiltersThePhoto() {
        // A width of 640 shows the photo was loaded without scaling.
        assertEquals(640, shown().getWidth());
        BlureActivityTest.click(activity.getWindow().getDecorView(), "Effect");
        assertEquals(View.VISIBLE, activity.filterPanel.getVisibility());
        assertEquals(16, activity.thumbnailList.getAdapter().getItemCount());
        int before = activity.filteredBitmap.getPixel(5, 5);
        // Measuring and laying out the list makes the adapter bind item views, so getChildAt finds
        // them.
        activity.thumbnailList.measure(2000, 200);
        activity.thumbnailList.layout(0, 0, 2000, 200);
        activity.thumbnailList.getChildAt(1).findViewById(R.id.thumbnail).performClick();
        ShadowLooper.idleMainLooper();
        // The shown picture changes while filteredBitmap keeps its pixel, so the preset result is
        // a separate bitmap and filteredBitmap stays the unfiltered base.
        assertNotEquals(before, shown().getPixel(5, 5));
        assertEquals(before, activity.filteredBitmap.getPixel(5, 5));
        assertTrue(activity.modified);
    }

    @Test
    public void presetTappedBeforeThePictureIsLoadedLeavesThePhoto() {
        Bitmap original = shown();
        activity.thumbnailList.measure(2000, 200);
        activity.thumbnailList.layout(0, 0, 2000, 200);
        // Effect is not opened first here, and the tap must leave the photo shown unchanged.
        activity.thumbnailList.getChildAt(2).findViewById(R.id.thumbnail).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(original, shown());
    }

    @Test
    public void stickerAndTextResultsAreDrawnOnThePhotoAndSavedForSharing() throws Exception {
        String sticker = BlureActivityTest.png(new File(RuntimeEnvironment.getApplication().getFilesDir(), "s.png"), 60, 60, Color.GREEN, Color.GREEN);
        View root = activity.getWindow().getDecorView();
        BlureActivityTest.click(root, "Sticker");
        // The sticker picker's result carries the sticker file path as idRes.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("idRes", sticker));
        // The text screen returns no data and the activity reads its result from save.png in
        // tempDir, so that file is written before the result arrives.
        BlureActivityTest.png(new File(ImageUtils.tempDir, "save.png"), 40, 20, Color.YELLOW, Color.YELLOW);
        BlureActivityTest.click(root, "Text");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        // btnRight saves the edited photo and starts ShareActivity with the file name in saveName,
        // relative to ImageUtils.myPhotoDir.
        activity.findViewById(R.id.btnRight).performClick();
        ShadowLooper.idleMainLooper();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(ImageUtils.myPhotoDir + File.separator + share.getStringExtra("saveName"));
        assertNotNull(saved);
        // the text (last placed) sits on top in the middle; the sticker under it reaches further out
        int cx = saved.getWidth() / 2, cy = saved.getHeight() / 2;
        assertEquals(Color.YELLOW, saved.getPixel(cx, cy));
        assertEquals(Color.GREEN, saved.getPixel(cx, cy - 25));
    }

    @Test
    public void blurSavesTheFrameAndReloadsTheResult() throws Exception {
        BlureActivityTest.click(activity.getWindow().getDecorView(), "Blur");
        Intent blur = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlureActivity.class.getName(), blur.getComponent().getClassName());
        File main = new File(ImageUtils.tempDir, "main.png");
        // The activity writes the current picture to main.png before it starts BlureActivity. The
        // test then replaces that file with a 100 x 50 picture, so the reload shows in the width.
        assertTrue(main.exists());
        BlureActivityTest.png(main, 100, 50, Color.BLACK, Color.BLACK);
        shadowOf(activity).receiveResult(blur, Activity.RESULT_OK, null);
        // On RESULT_OK the activity reloads main.png and counts it as an edit.
        assertEquals(100, ((BitmapDrawable) activity.sourceImage.getDrawable()).getBitmap().getWidth());
        assertTrue(activity.modified);
    }

    @Test
    public void backAfterAStickerAsksToSaveOrDiscard() throws Exception {
        String sticker = BlureActivityTest.png(new File(RuntimeEnvironment.getApplication().getFilesDir(), "s.png"), 60, 60, Color.GREEN, Color.GREEN);
        BlureActivityTest.click(activity.getWindow().getDecorView(), "Sticker");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("idRes", sticker));
        // With an unsaved sticker, back opens a dialog instead of finishing; the dialog's discard
        // button then finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.discard).performClick();
        assertTrue(activity.isFinishing());
    }
}
