// Stand-in for AndEngine (org.andengine, not served): a plain texture region: a rectangle of an atlas.
package org.andengine.opengl.texture.region;

public class TextureRegion {
    private final float width, height;

    public TextureRegion(float width, float height) {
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
