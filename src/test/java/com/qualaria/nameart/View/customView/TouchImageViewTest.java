package com.qualaria.nameart.View.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {
    private TouchImageView view;
    private final float[] m = new float[9];
    private int settled;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new TouchImageView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(400, 400));
        activity.setContentView(root);
        // A 200x100 picture fits the 400x400 view at twice its size, centred vertically.
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 400);
        view.setOnSettleListener(() -> settled++);
    }

    private float transX() {
        view.getImageMatrix().getValues(m);
        return m[2];
    }

    @Test
    public void pinchZoomsWithinLimitsPansFlingsAndSettles() {
        assertEquals(400, view.getImageWidth(), 0.5f);
        view.getImageMatrix().getValues(m);
        assertEquals(100, m[5], 0.5f);
        // Spreading two fingers from 200 px apart to 400 px enlarges the picture by up to twice
        // (the detector starts counting once the spread passes its slop).
        new Fingers(view).pinch(100, 200, 300, 200, 0, 200, 400, 200);
        assertTrue(view.getImageWidth() > 600 && view.getImageWidth() <= 800);
        assertEquals(1, settled);
        // A finger drag pans the enlarged picture by the finger's travel.
        float before = transX();
        Fingers f = new Fingers(view);
        f.send(MotionEvent.ACTION_DOWN, 0, 0, 200, 200);
        f.send(MotionEvent.ACTION_MOVE, 0, 500, 150, 200);
        f.send(MotionEvent.ACTION_UP, 0, 500, 150, 200);
        assertEquals(before - 50, transX(), 0.5f);
        // ...but never past the picture's edge.
        f = new Fingers(view);
        f.send(MotionEvent.ACTION_DOWN, 0, 0, 10, 200);
        f.send(MotionEvent.ACTION_MOVE, 0, 500, 390, 200);
        f.send(MotionEvent.ACTION_UP, 0, 500, 390, 200);
        assertEquals(0, transX(), 0.01f);
        // A quick swipe flings: the picture keeps moving after the finger lifts, and stops at the edge.
        f = new Fingers(view);
        f.send(MotionEvent.ACTION_DOWN, 0, 0, 350, 200);
        f.send(MotionEvent.ACTION_MOVE, 0, 10, 300, 200);
        f.send(MotionEvent.ACTION_MOVE, 0, 10, 250, 200);
        f.send(MotionEvent.ACTION_UP, 0, 10, 200, 200);
        float afterLift = transX();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(transX() < afterLift - 50);
        assertTrue(transX() >= 400 - view.getImageWidth() - 0.5f);
        new Fingers(view).pinch(0, 200, 400, 200, 150, 200, 250, 200);
        assertEquals(400, view.getImageWidth(), 1);   // pinched below fit, it settles back to fit
    }
}
