// Stand-in for AndEngine (org.andengine, not served): a plain solid colour background.
package org.andengine.entity.scene.background;

public class Background {
    public final float red, green, blue;

    public Background(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
