package com.qualaria.nameart.Core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.SeekBar;

import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.util.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlureActivityTest {
    @Test
    public void blurStepsBorderSizeAndColourChangeThePictureAndDoneReturnsIt() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File main = new File(ImageUtils.tempDir, "main.png");
        AddStickerActivityTest.png(main, 300, 300, Color.RED, Color.BLUE);
        long written = main.length();
        BlureActivity activity = Robolectric.buildActivity(BlureActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        Bitmap soft = ((BitmapDrawable) activity.backgroundView.getDrawable()).getBitmap();
        // across the red/blue edge the blur mixes the two colours
        int mid = soft.getPixel(soft.getWidth() / 2, soft.getHeight() / 2);
        assertTrue(Color.red(mid) > 0 && Color.blue(mid) > 0);
        AddStickerActivityTest.click(activity.getWindow().getDecorView(), "Blur 25");
        Bitmap softer = ((BitmapDrawable) activity.backgroundView.getDrawable()).getBitmap();
        assertNotEquals(soft.getPixel(soft.getWidth() / 2 - 10, 5), softer.getPixel(softer.getWidth() / 2 - 10, 5));
        ((SeekBar) activity.findViewById(R.id.borderSize)).setProgress(40);
        assertEquals(40, activity.borderView.cornerLength);
        AddStickerActivityTest.click(activity.getWindow().getDecorView(), "Colour");
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((SeekBar) picker.findViewWithTag("r")).setProgress(0);
        AddStickerActivityTest.click(picker, "OK");
        assertEquals(Color.CYAN, activity.borderView.borderColor);
        activity.findViewById(R.id.btnRight).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertNotEquals(written, main.length());
        assertTrue(BitmapFactory.decodeFile(main.getPath()).getWidth() > 0);
    }
}
