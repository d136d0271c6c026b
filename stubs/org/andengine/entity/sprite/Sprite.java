// Stand-in for AndEngine (org.andengine, not served): a plain sprite: an entity of a size showing a texture region (scaled about its centre).
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
    private final float width, height;

    public Sprite(float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
        this(x, y, region.getWidth(), region.getHeight(), region, vbom);
    }

    public Sprite(float x, float y, float width, float height, TextureRegion region, VertexBufferObjectManager vbom) {
        super(x, y);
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
