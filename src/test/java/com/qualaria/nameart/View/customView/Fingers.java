package com.qualaria.nameart.View.customView;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Sends a view MotionEvents as fingers make them: x, y pairs, one per finger down. */
final class Fingers {
    private final View view;
    private final long downTime = SystemClock.uptimeMillis();
    private long time = downTime;

    Fingers(View view) {
        this.view = view;
    }

    /** Sends action (pointer index in index, for POINTER_DOWN/UP) after ms milliseconds. */
    boolean send(int action, int index, long ms, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        time += ms;
        MotionEvent e = MotionEvent.obtain(downTime, time, action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        boolean handled = view.dispatchTouchEvent(e);
        e.recycle();
        return handled;
    }

    /** Two fingers go down at (x1, y1) and (x2, y2), move in steps to the end points, and lift. */
    void pinch(float x1, float y1, float x2, float y2, float ex1, float ey1, float ex2, float ey2) {
        send(MotionEvent.ACTION_DOWN, 0, 0, x1, y1);
        send(MotionEvent.ACTION_POINTER_DOWN, 1, 10, x1, y1, x2, y2);
        for (int s = 1; s <= 10; s++) {
            float f = s / 10f;
            send(MotionEvent.ACTION_MOVE, 0, 16, x1 + (ex1 - x1) * f, y1 + (ey1 - y1) * f, x2 + (ex2 - x2) * f, y2 + (ey2 - y2) * f);
        }
        send(MotionEvent.ACTION_POINTER_UP, 1, 10, ex1, ey1, ex2, ey2);
        send(MotionEvent.ACTION_UP, 0, 10, ex1, ey1);
    }
}
