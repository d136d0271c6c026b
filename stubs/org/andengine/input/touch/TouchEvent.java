// Stand-in for AndEngine (org.andengine, not served): a plain touch event.
package org.andengine.input.touch;

public class TouchEvent {
    private float x, y;

    public static TouchEvent obtain(float x, float y) {
        TouchEvent event = new TouchEvent();
        event.x = x;
        event.y = y;
        return event;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
