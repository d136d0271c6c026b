// Stand-in for AndEngine (org.andengine, not served): a plain bitmap texture atlas of a fixed size.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
    public final int width, height;

    public BitmapTextureAtlas(TextureManager manager, int width, int height, TextureOptions options) {
        this.width = width;
        this.height = height;
    }
}
