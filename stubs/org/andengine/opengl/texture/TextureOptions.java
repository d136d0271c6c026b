// Stand-in for AndEngine (org.andengine, not served): a plain texture options.
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions DEFAULT = new TextureOptions(false, false);
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, true);
    public final boolean bilinear, premultiplyAlpha;

    private TextureOptions(boolean bilinear, boolean premultiplyAlpha) {
        this.bilinear = bilinear;
        this.premultiplyAlpha = premultiplyAlpha;
    }
}
