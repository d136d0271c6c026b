// Stand-in for AndEngine (org.andengine, not served): a plain texture region: a rectangle of an atlas.
package org.andengine.opengl.texture.region;

public class TextureRegion {
    public final Object texture;
    private final float x, y, width, height;

    public TextureRegion(Object texture, float x, float y, float width, float height) {
        this.texture = texture;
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
