// Stand-in for AndEngine (org.andengine, not served): a plain region factory: places an asset or file source in an atlas; the source must fit.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;

import java.io.IOException;
import java.io.InputStream;

public class BitmapTextureAtlasTextureRegionFactory {
    public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String path, int x, int y) {
        try (InputStream in = context.getAssets().open(path)) {
            int[] size = FileBitmapTextureAtlasSource.bounds(in);
            return createFromSource(atlas, new FileBitmapTextureAtlasSource(size[0], size[1]), x, y);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading asset " + path, e);
        }
    }

    public static TextureRegion createFromSource(BitmapTextureAtlas atlas, FileBitmapTextureAtlasSource source, int x, int y) {
        if (x + source.width > atlas.width || y + source.height > atlas.height) {
            throw new IllegalArgumentException("Source does not fit in the atlas");
        }
        // The region keeps only the source's size; unlike AndEngine, the source is never added to
        // the atlas and x, y only feed the fit check.
        return new TextureRegion(source.width, source.height);
    }
}
