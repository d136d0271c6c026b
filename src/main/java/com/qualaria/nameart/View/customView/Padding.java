/*
 * Immutable set of four float insets, read through getters.
 */
package com.qualaria.nameart.View.customView;

public final class Padding {
    private float bottom = 0.0f;
    private float right = 0.0f;
    private float left = 0.0f;
    private float top = 0.0f;

    /**
     * All four fields come straight from the arguments, so each getter returns exactly what was
     * passed in.
     */
    public Padding(int i, float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final float getLeft() {
        return this.left;
    }

    public final float getTop() {
        return this.top;
    }

    public final float getRight() {
        return this.right;
    }

    public final float getBottom() {
        return this.bottom;
    }
}
