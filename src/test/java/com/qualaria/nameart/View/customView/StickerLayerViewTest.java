/*
 * Robolectric tests of StickerLayerView inside a 400x400 frame. setUp adds one 100 px sticker and
 * finds it by hit-testing the view's centre. Touches sent with Fingers then drag it, pinch it, tap
 * to deselect and reselect it, and remove it. Other tests check that a drag which would push it
 * out of the view is refused while later moves still apply, that place() keeps the position, and
 * that removal mode switched on and off again removes nothing.
 */
package com.qualaria.nameart.View.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerLayerViewTest {
    private Activity activity;
    private StickerLayerView view;
    private Sticker sticker;
    /**
     * Counts calls to the deselect listener.
     */
    private int deselected;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new StickerLayerView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(400, 400));
        activity.setContentView(root);
        view.setViewWidth(400);
        view.setViewHeight(400);
        // Dragging is on for these tests; the removal-mode test turns it off.
        view.dragEnabled = true;
        view.setDeselectListener(() -> deselected++);
        // A 100 px sticker starts centred at twice its size (box 100..300).
        view.addItem(activity, new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        sticker = at(200, 200);
    }

    /**
     * Hit-tests through findItemAt, which returns null where no sticker lies; the removal test
     * uses this.
     */
    private Sticker at(float x, float y) {
        TouchPoint p = new TouchPoint();
        p.set(x, y, false);
        return (Sticker) view.findItemAt(p);
    }

    /**
     * Equal start and end points make this a tap.
     */
    private void drag(float x0, float y0, float x1, float y1) {
        Fingers f = new Fingers(view);
        f.send(MotionEvent.ACTION_DOWN, 0, 0, x0, y0);
        f.send(MotionEvent.ACTION_MOVE, 0, 20, (x0 + x1) / 2, (y0 + y1) / 2);
        f.send(MotionEvent.ACTION_MOVE, 0, 20, x1, y1);
        f.send(MotionEvent.ACTION_UP, 0, 20, x1, y1);
    }

    @Test
    public void stickerDragsScalesRotatesIsSelectedDeselectedAndRemoved() {
        // The centre follows the finger's travel of 50 px right and 20 px down.
        drag(200, 200, 250, 220);
        assertTrue(sticker.selected);
        assertEquals(250, sticker.getCenterX(), 0.01f);
        assertEquals(220, sticker.getCenterY(), 0.01f);
        // Two fingers 100 px apart turn a quarter turn and spread to 150 px around the same midpoint.
        new Fingers(view).pinch(200, 220, 300, 220, 250, 145, 250, 295);
        // Scale starts at 2, and a spread from 100 px to 150 px multiplies it by 1.5, giving 3.
        // The finger pair turns from horizontal to vertical, a rotation of π/2, and its midpoint
        // stays at (250, 220).
        assertEquals(3, sticker.getScaleX(), 0.01f);
        assertEquals(3, sticker.getScaleY(), 0.01f);
        assertEquals(Math.PI / 2, sticker.getRotation(), 0.01f);
        assertEquals(250, sticker.getCenterX(), 0.01f);
        assertEquals(220, sticker.getCenterY(), 0.01f);
        // A tap where there is no sticker deselects it; a tap on it selects it again.
        drag(20, 390, 20, 390);
        assertFalse(sticker.selected);
        assertEquals(1, deselected);
        drag(250, 220, 250, 220);
        assertTrue(sticker.selected);
        // Removes the reselected sticker, so nothing is found where it was.
        view.removeSelected();
        assertNull(at(250, 220));
    }

    @Test
    public void aDragThatWouldPushTheStickerOutIsRefusedAndPlacingAgainKeepsIt() {
        Fingers f = new Fingers(view);
        f.send(MotionEvent.ACTION_DOWN, 0, 0, 200, 200);
        // Following the finger to y 600 would put the centre outside the 400 px view, so the move
        // is refused and y stays 200.
        f.send(MotionEvent.ACTION_MOVE, 0, 20, 200, 600);
        assertEquals(200, sticker.getCenterY(), 0.01f);
        // This move, 50 right and 60 down of the press point, stays inside the view and is
        // applied.
        f.send(MotionEvent.ACTION_MOVE, 0, 20, 250, 260);
        f.send(MotionEvent.ACTION_UP, 0, 20, 250, 260);
        // place() after the drag must keep the dragged position.
        sticker.place(activity);
        assertEquals(250, sticker.getCenterX(), 0.01f);
        assertEquals(260, sticker.getCenterY(), 0.01f);
    }

    @Test
    public void removalModeTurnedOffAgainRemovesNothingOnTouch() {
        view.dragEnabled = false;
        // Any call to the remove listener fails the test.
        view.setRemoveListener(() -> fail("removal mode was turned off"));
        view.requestRemove(true);
        // Removal is asked for and then cancelled, so neither the touch nor the draw below may
        // remove the sticker.
        view.requestRemove(false);
        new Fingers(view).send(MotionEvent.ACTION_DOWN, 0, 0, 200, 200);
        view.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
    }
}
