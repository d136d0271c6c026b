/*
 * Robolectric test of MyImageViewDrawableOverlay, laid out by hand at 400x400 with native
 * graphics. A 100 px red sticker is added through StickerHelper. A list records every selection
 * callback, where null means deselected, and a counter records redraw requests. Pixels are read by
 * drawing the whole overlay into a new bitmap, and touches are sent with Fingers to walk through
 * adding, tapping beside, dragging, resizing by the corner handle and deleting by the delete
 * handle.
 */
package com.qualaria.nameart.View.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.util.StickerHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawableOverlayTest {
    private MyImageViewDrawableOverlay overlay;

    /**
     * A fresh transparent bitmap on each call means alpha 0 wherever the overlay drew nothing.
     */
    private int pixel(int x, int y) {
        Bitmap b = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        overlay.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    @Test
    public void stickerIsAddedSelectedDrawnWithGlowMovedAndDeleted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.view_drawable_overlay, null);
        overlay = (MyImageViewDrawableOverlay) root.findViewById(R.id.drawable_overlay);
        // The view is inflated without a parent, so it is measured and laid out here; the 400 px
        // size puts its centre at 200.
        overlay.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        overlay.layout(0, 0, 400, 400);
        List<StickerView> heard = new ArrayList<>();
        overlay.setSelectionListener(heard::add);
        int[] redraws = {0};
        // The count sits in an array because the lambda may only capture an effectively final
        // variable.
        overlay.setInvalidateListener(() -> redraws[0]++);
        Bitmap red = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);

        // Added at the centre (150..250) and selected: the sticker shows with a glow around it.
        StickerView sticker = StickerHelper.addStickerOverlay(overlay, activity, red);
        assertTrue(sticker.isSelected());
        assertEquals(sticker, heard.get(0));
        assertTrue(redraws[0] > 0);
        assertEquals(Color.RED, pixel(200, 200));
        // x 141 lies just left of the sticker's edge at 150, so a visible pixel there is the
        // selection glow.
        assertNotEquals(0, Color.alpha(pixel(141, 200)));

        // A tap beside it clears the selection (the glow goes) and passes the touch on.
        Fingers f = new Fingers(overlay);
        // send returns what dispatchTouchEvent returned; false means the touch was passed on.
        assertFalse(f.send(MotionEvent.ACTION_DOWN, 0, 0, 20, 20));
        assertFalse(sticker.isSelected());
        assertEquals(null, heard.get(1));
        assertEquals(0, Color.alpha(pixel(141, 200)));

        // A drag on it selects and moves it 60 px right.
        f = new Fingers(overlay);
        assertTrue(f.send(MotionEvent.ACTION_DOWN, 0, 0, 200, 200));
        // Two moves of 30 px take the finger from 200 to 260, so the box becomes 210..310: red at
        // 300, empty at 180.
        f.send(MotionEvent.ACTION_MOVE, 0, 20, 230, 200);
        f.send(MotionEvent.ACTION_MOVE, 0, 20, 260, 200);
        f.send(MotionEvent.ACTION_UP, 0, 20, 260, 200);
        assertTrue(sticker.isSelected());
        assertEquals(Color.RED, pixel(300, 200));
        assertEquals(0, Color.alpha(pixel(180, 200)));

        // Dragging its corner handle outwards enlarges it about its centre.
        f = new Fingers(overlay);
        // The press lands just past the moved box's bottom-right corner at (310, 250) and moves 25
        // px further out on both axes.
        f.send(MotionEvent.ACTION_DOWN, 0, 0, 315, 255);
        f.send(MotionEvent.ACTION_MOVE, 0, 20, 340, 280);
        f.send(MotionEvent.ACTION_UP, 0, 20, 340, 280);
        // After the move, x 200 was outside the 210..310 box, so red there shows the sticker grew
        // around its centre at 260.
        assertEquals(Color.RED, pixel(200, 200));

        // A tap on the delete handle removes it.
        f = new Fingers(overlay);
        // The delete handle sits at the top-left corner, so the press lands 5 px outside that
        // corner.
        f.send(MotionEvent.ACTION_DOWN, 0, 0, sticker.getDrawRect().left - 5, sticker.getDrawRect().top - 5);
        assertEquals(0, Color.alpha(pixel(260, 200)));
        assertEquals(null, heard.get(heard.size() - 1));
    }
}
