// Stand-in for AndEngine (org.andengine, not served): a plain camera: the visible scene rectangle.
package org.andengine.engine.camera;

public class Camera {
    private final float x, y, width, height;

    public Camera(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
