/*
 * Tests the text art screen. Each render call starts a fresh activity, types two lines, applies a
 * set of choices, taps Done and decodes the saved tempDir/save.png. This lets renders with
 * different choices be compared by their size and by counts of matching pixels. Other tests check
 * that the shadow colour picker reopens at the chosen colour and that back leaves directly when
 * there is no text but asks first when there is. The colour picker dialog is driven through
 * sliders tagged "a", "r", "g" and "b" and a button tagged "ok".
 */
package com.qualaria.nameart.Core.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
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

import java.io.File;
import java.util.function.Consumer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTextArtActivityTest {

    static EditTextArtActivity start() {
        return Robolectric.buildActivity(EditTextArtActivity.class).setup().visible().get();
    }

    /** Picks a colour in the open picker dialog (the stand-in's sliders) and confirms it. */
    static void pick(int color) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String[] tags = {"a", "r", "g", "b"};
        // The sliders get the colour's bytes from high to low: i = 0 shifts by 24 for alpha, then
        // 16, 8 and 0. For example, 0xFF00FF00 sets a = 255, r = 0, g = 255 and b = 0.
        for (int i = 0; i < 4; i++) ((SeekBar) root.findViewWithTag(tags[i])).setProgress((color >>> (24 - 8 * i)) & 0xff);
        root.findViewWithTag("ok").performClick();
    }

    /** Types two lines, applies the choices, taps Done and returns the saved text image. */
    static Bitmap render(Consumer<EditTextArtActivity> choices) throws Exception {
        EditTextArtActivity a = start();
        // The old file is deleted first, so the image decoded below must have been written by this
        // render and not left over from an earlier one.
        new File(ImageUtils.tempDir, "save.png").delete();
        // The short first line "W" and the longer second line "Wide" give the right-alignment
        // check room to show a gap on the left.
        a.textInput.setText("W\nWide");
        choices.accept(a);
        // Idles before Done so that updates posted by the choices have been applied before the
        // save.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.btnRight).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        return decode(ImageUtils.tempDir + "/save.png");
    }

    static Bitmap decode(String path) throws Exception {
        // The bytes are read first, so a missing file throws here instead of decoding to null.
        byte[] png = java.nio.file.Files.readAllBytes(new File(path).toPath());
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    /** Counts pixels for which the test holds, within columns [x0, x1). */
    static int count(Bitmap b, int x0, int x1, java.util.function.IntPredicate test) {
        // Counts over all rows and over columns x0 inclusive to x1 exclusive.
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = x0; x < x1; x++) if (test.test(b.getPixel(x, y))) n++;
        return n;
    }

    @Test
    public void doneSavesTextWithEveryChoice() throws Exception {
        Bitmap plain = render(a -> { });
        // Bold must raise the number of pixels with alpha above 128 by more than 15% over plain.
        Bitmap bold = render(a -> a.OnClickBold(null));
        // Picks the font in adapter row 1; a different typeface must change the saved image's
        // width.
        Bitmap font = render(a -> ((RecyclerView) a.findViewById(R.id.recyclerFont)).findViewHolderForAdapterPosition(1).itemView.performClick());
        Bitmap styled = render(a -> {
            RecyclerView colors = a.findViewById(R.id.recyclerColor);
            colors.findViewHolderForAdapterPosition(8).itemView.performClick();   // blue swatch
            ((SeekBar) a.findViewById(R.id.seekBarShadow)).setProgress(9);         // radius 3
            ((SeekBar) a.findViewById(R.id.seekBarShadowDx)).setProgress(80);      // 10 px right
            a.findViewById(R.id.btnShadowColor).performClick();
            pick(0xFF00FF00);                                                      // green shadow
            ((SeekBar) a.findViewById(R.id.seekBarOpacity)).setProgress(50);
            a.OnClickRight(null);
            // Twelve zoom steps must make the output more than 1.4 times the plain size in both
            // width and height.
            for (int i = 0; i < 12; i++) a.OnClickZoomIn(null);
        });
        int w = styled.getWidth();
        assertTrue(count(bold, 0, bold.getWidth(), p -> Color.alpha(p) > 128) > count(plain, 0, plain.getWidth(), p -> Color.alpha(p) > 128) * 1.15);
        assertNotEquals(plain.getWidth(), font.getWidth());
        assertTrue(w > plain.getWidth() * 1.4 && styled.getHeight() > plain.getHeight() * 1.4);
        // half-transparent blue text and green shadow
        assertTrue(count(styled, 0, w, p -> Color.blue(p) > 200 && Color.red(p) < 60 && Color.alpha(p) < 160 && Color.alpha(p) > 90) > 20);
        // Green shadow pixels with low blue and any alpha above zero must appear, more than 20 of
        // them.
        assertTrue(count(styled, 0, w, p -> Color.green(p) > 150 && Color.blue(p) < 60 && Color.alpha(p) > 0) > 20);
        // right alignment: the short first line sits in the right half
        Bitmap top = Bitmap.createBitmap(styled, 0, 0, w, styled.getHeight() / 3);
        // With right alignment, no pixel in the left half of the top third is visible at all.
        assertEquals(0, count(top, 0, w / 2, p -> Color.alpha(p) > 0));
        assertTrue(count(top, w / 2, w, p -> Color.blue(p) > 200) > 20);
    }

    @Test
    public void shadowPickerStartsFromTheShadowColour() {
        EditTextArtActivity a = start();
        a.findViewById(R.id.btnShadowColor).performClick();
        pick(0xFF00FF00);
        a.findViewById(R.id.btnShadowColor).performClick();
        // The picker reopened by the second click must start from the green chosen in the first
        // picker.
        assertEquals(0xFF00FF00, ((net.margaritov.preference.colorpicker.ColorPickerDialog) ShadowDialog.getLatestDialog()).getColor());
    }

    @Test
    public void backWithTextAsksToDiscard() {
        EditTextArtActivity a = start();
        a.findViewById(R.id.btnLeft).performClick();
        assertTrue(a.isFinishing());   // empty text: the toolbar back just leaves
        a = start();
        a.onBackPressed();
        assertTrue(a.isFinishing());   // and so does the back key
        a = start();
        a.textInput.setText("Hi");
        a.onBackPressed();
        // With text present, back shows a confirmation dialog instead of finishing.
        assertFalse(a.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button discards the text, so the activity finishes with RESULT_CANCELED and
        // no saved result.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }
}
