// Stand-in for AndEngine (org.andengine, not served): a plain camera: the visible scene rectangle.
package org.andengine.engine.camera;

public class Camera {
    public Camera(float x, float y, float width, float height) {
    }
}
