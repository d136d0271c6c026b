/*
 * Exercises the effect screen end to end on a small generated photo. start makes Robolectric
 * report an OpenGL ES 2.0 device, writes the PNG, runs AsyncTask work inline and pauses frame
 * callbacks before launching the screen with the photo's file URI as the image extra. The test
 * then swipes the pager through the effects, checks the first-run hint, the Sharpen filter and its
 * strength bar, the discard prompt on back, and the result returned once the view reports a saved
 * picture.
 */
package com.telrano.natrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.util.FilterControllerTest;
import com.qualaria.nameart.util.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectImageAvitivityTest {
    /** Starts the screen as a device with OpenGL ES 2.0 would, on a PNG of the given size. */
    public static EffectImageAvitivity start(int w, int h) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConfigurationInfo gles = new ConfigurationInfo();
        // reqGlEsVersion holds the major version in the upper 16 bits, so 0x20000 reports OpenGL
        // ES 2.0.
        gles.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        File photo = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new PreferenceStore(app);
        // Any AsyncTask the screen starts runs on the calling thread, so its work is done by the
        // time setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The first-run hint repeats until the first swipe; frames then come only as the clock is moved.
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(app, EffectImageAvitivity.class).putExtra("image", Uri.fromFile(photo).toString());
        EffectImageAvitivity activity = Robolectric.buildActivity(EffectImageAvitivity.class, intent).setup().get();
        // Posted messages are drained so the screen is settled before the tests look at it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void swipesEffectsAdjustsStrengthAsksBeforeDiscardAndReturnsUri() throws Exception {
        EffectImageAvitivity activity = start(60, 40);
        // On a first run the tutorial hint is shown.
        assertEquals(View.VISIBLE, activity.tutorialView.getVisibility());
        ViewPager pager = activity.findViewById(R.id.pager);

        pager.setCurrentItem(1);
        // The first swipe clears the first-run flag in PreferenceStore and hides the hint.
        assertFalse(PreferenceStore.getInstance(activity).isFirstRun());
        assertEquals(View.INVISIBLE, activity.tutorialView.getVisibility());

        int sharpen = 0;
        while (!"Sharpen".equals(activity.filterItems.get(sharpen).label)) sharpen++;
        pager.setCurrentItem(sharpen);
        assertEquals("Sharpen", activity.filterNameText.getText().toString());
        assertTrue(activity.filter instanceof GPUImageSharpenFilter);
        // The selected filter is the one installed on the GPU view, so strength changes reach what
        // is drawn.
        assertSame(activity.filter, activity.gpuImageView.getFilter());
        // Before the bar moves, the sharpen filter starts at -2.4; progress 75 raises it to 2.
        assertEquals(-2.4f, FilterControllerTest.param(activity.filter, "sharpness"), 0.001);
        activity.seekBar.setProgress(75);
        assertEquals(2f, FilterControllerTest.param(activity.filter, "sharpness"), 0.001);

        pager.setCurrentItem(0);
        // Page 0 hides the strength bar.
        assertEquals(View.INVISIBLE, activity.seekBar.getVisibility());

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing the negative button in the discard prompt keeps the screen open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());

        // Where GL would draw and save the picture, the view reports the saved file.
        activity.onPictureSaved(Uri.parse("file:///saved.jpg"));
        // The saved picture's URI is returned as the URI string extra with RESULT_OK, and the
        // screen finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("file:///saved.jpg", shadowOf(activity).getResultIntent().getStringExtra("URI"));
        assertTrue(activity.isFinishing());
    }
}
