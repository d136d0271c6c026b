// Stand-in for AndEngine (org.andengine, not served): a plain solid colour background.
package org.andengine.entity.scene.background;

public class Background {
    public Background(float red, float green, float blue) {
    }
}
