// Stand-in for AndEngine (org.andengine, not served): a plain texture options.
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions DEFAULT = new TextureOptions();
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
