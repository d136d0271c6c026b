/*
 * Drives the blur screen end to end under Robolectric with native graphics. A red/blue PNG is
 * written into the temp directory as main.png, and the activity loads and blurs it. The test then
 * clicks controls by their visible text, sets the border size and colour, and checks that Done
 * rewrites main.png and finishes with RESULT_OK. The static png and click helpers are reused by
 * the other screen tests in this package, so changing their signatures affects those tests too.
 * Each click idles the main looper so that posted work has run before assertions read view state.
 */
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
import android.widget.TextView;
import android.view.ViewGroup;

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
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlureActivityTest {
    /** Writes a PNG whose left and right halves have the given colours; returns its path. */
    static String png(File file, int w, int h, int left, int right) throws Exception {
        // ARGB_8888 keeps each channel exact, so setPixel stores the given colours and the
        // lossless PNG holds them unchanged.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Columns below w / 2 take left and the rest take right; for w = 300, columns 0 to 149 are
        // left and 150 to 299 are right, which puts a vertical colour edge at the middle.
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) b.setPixel(x, y, x < w / 2 ? left : right);
        // Creates any missing parent directories first, because FileOutputStream fails when the
        // parent is absent.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Fails with the searched text as the message when no matching TextView accepted the click,
     * then idles the looper so the click's effects land before the caller continues.
     */
    static void click(View root, String text) {
        assertTrue(text, find(root, text));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search. A TextView whose text equals text exactly is clicked, and a false result
     * from performClick counts as not found, so the search moves on to later siblings.
     */
    private static boolean find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            if (find(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void blurStepsBorderSizeAndColourChangeThePictureAndDoneReturnsIt() throws Exception {
        // AsyncTasks now run inline on the calling thread, so background loading started during
        // setup has finished when setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File main = new File(ImageUtils.tempDir, "main.png");
        png(main, 300, 300, Color.RED, Color.BLUE);
        // Keeps the original file size so the end of the test can show that Done wrote the file
        // again.
        long written = main.length();
        // setup creates, starts and resumes the activity, and visible attaches its window so views
        // are measured and laid out.
        BlureActivity activity = Robolectric.buildActivity(BlureActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        Bitmap soft = ((BitmapDrawable) activity.backgroundView.getDrawable()).getBitmap();
        // across the red/blue edge the blur mixes the two colours
        int mid = soft.getPixel(soft.getWidth() / 2, soft.getHeight() / 2);
        assertTrue(Color.red(mid) > 0 && Color.blue(mid) > 0);
        click(activity.getWindow().getDecorView(), "Blur 25");
        Bitmap softer = ((BitmapDrawable) activity.backgroundView.getDrawable()).getBitmap();
        // The pixel 10 columns left of the edge, on row 5, must change between the first blur and
        // Blur 25, because a different blur mixes a different amount of blue into it.
        assertNotEquals(soft.getPixel(soft.getWidth() / 2 - 10, 5), softer.getPixel(softer.getWidth() / 2 - 10, 5));
        ((SeekBar) activity.findViewById(R.id.borderSize)).setProgress(40);
        // The seek bar's progress reaches the border view's cornerLength unchanged: 40 in, 40 out.
        assertEquals(40, activity.borderView.cornerLength);
        click(activity.getWindow().getDecorView(), "Colour");
        // The colour picker opens as a dialog, so its sliders are looked up by tag inside the
        // dialog's window and not the activity's.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((SeekBar) picker.findViewWithTag("r")).setProgress(0);
        click(picker, "OK");
        // Cyan is red 0, green 255, blue 255 at full alpha, so after red is set to 0 the picker
        // must already hold full green, blue and alpha.
        assertEquals(Color.CYAN, activity.borderView.borderColor);
        // btnRight is Done. Its save path is checked through the result code, the finishing state
        // and the rewritten file.
        activity.findViewById(R.id.btnRight).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertNotEquals(written, main.length());
        // A positive decoded width shows that the rewritten file is still a readable image and not
        // just a changed byte count.
        assertTrue(BitmapFactory.decodeFile(main.getPath()).getWidth() > 0);
    }
}
