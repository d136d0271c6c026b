/*
 * One Robolectric test of the frame-and-mask screen, started on an 80x60 photo with AsyncTasks run
 * inline. It checks the initial mask list and frame bounds, then selects the second mask. It
 * replaces the background and foreground with a red image returned from the effect screen, and
 * adds masks from a folder that has no config. Finally it saves and expects the sticker editor to
 * open on a temp-folder image whose area around the frame is red.
 */
package com.qualaria.nameart.Core.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.util.ImageUtils;
import com.telrano.natrt.EffectImageAvitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZoomImageActivityTest {
    @Test
    public void picksMaskChangesBackgroundAndPhotoAndSavesIntoTheEditor() throws Exception {
        // AsyncTasks run on the calling thread, so loading and saving finish inside the test's own
        // steps.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The temp folder must exist because the saved image is written there.
        new File(ImageUtils.tempDir).mkdirs();
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        String photo = Uri.fromFile(new File(EditPhotoActivityTest.png(dir, "photo.png", 80, 60))).toString();
        // a stored cloud folder without a config adds no mask
        RuntimeEnvironment.getApplication().getSharedPreferences("PIP", 0).edit().putString("CloudMash", dir.getPath()).commit();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ZoomImageActivity.class).putExtra("image", photo);
        ZoomImageActivity activity = Robolectric.buildActivity(ZoomImageActivity.class, start).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // With no config in the stored folder, the two entries must come without any help from it.
        assertEquals(2, activity.items.size());
        assertArrayEquals(new int[]{76, 76, 460, 460}, activity.frameBounds);
        assertNotNull(((ImageView) activity.backgroundView).getDrawable());

        RecyclerView masks = activity.findViewById(R.id.recyclerMask);
        ((View) masks.getChildAt(1).findViewById(R.id.cover).getParent()).performClick();
        // Choosing the second mask switches the frame to that mask's bounds and enables the item.
        assertArrayEquals(new int[]{96, 96, 420, 420}, activity.frameBounds);
        assertTrue(activity.items.get(1).enabled);

        // A 40x40 all-red image stands in as the effect screen's output for both tabs.
        String effected = Uri.fromFile(new File(BlureActivityTest.png(new File(dir, "effect.png"), 40, 40, Color.RED, Color.RED))).toString();
        // Each tab starts EffectImageAvitivity on the original photo URI, and the result is
        // delivered back under "URI".
        for (int tab : new int[]{R.id.tv_background, R.id.tv_foreground}) {
            activity.findViewById(tab).performClick();
            Intent effect = shadowOf(activity).getNextStartedActivity();
            assertEquals(EffectImageAvitivity.class.getName(), effect.getComponent().getClassName());
            assertEquals(photo, effect.getStringExtra("image"));
            shadowOf(activity).receiveResult(effect, Activity.RESULT_OK, new Intent().putExtra("URI", effected));
        }
        // An intrinsic width of 40 shows the background now shows the returned image instead of
        // the photo.
        assertEquals(40, activity.backgroundView.getDrawable().getIntrinsicWidth());
        activity.findViewById(R.id.img_more).performClick();
        // The picked folder has no config, so the mask count stays at 2.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("path", dir.getPath()));
        assertEquals(2, masks.getAdapter().getItemCount());

        activity.findViewById(R.id.btnRight).performClick();
        // Idling lets the save finish before the editor intent is read.
        ShadowLooper.idleMainLooper();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddStickerActivity.class.getName(), editor.getComponent().getClassName());
        String saved = editor.getStringExtra("image");
        assertTrue(saved.startsWith(ImageUtils.tempDir) && new File(saved).length() > 0);
        // the chosen background shows around the frame
        int around = BitmapFactory.decodeFile(saved).getPixel(30, 20);
        // The pixel's hex value is the failure message, so a wrong colour is shown when the check
        // fails.
        assertTrue(Integer.toHexString(around), Color.red(around) > 200 && Color.green(around) < 60);
        assertTrue(activity.isFinishing());
    }
}
