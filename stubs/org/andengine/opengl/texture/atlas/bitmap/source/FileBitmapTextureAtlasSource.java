// Stand-in for AndEngine (org.andengine, not served): a plain bitmap source read from a file (its pixel size).
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps only the pixel size, not the file, unlike AndEngine's source, so no bitmap can later be
 * loaded from it.
 */
public class FileBitmapTextureAtlasSource {
    public final int width, height;

    public FileBitmapTextureAtlasSource(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static FileBitmapTextureAtlasSource create(File file) {
        try (InputStream in = new FileInputStream(file)) {
            int[] size = bounds(in);
            return new FileBitmapTextureAtlasSource(size[0], size[1]);
        } catch (IOException e) {
            return new FileBitmapTextureAtlasSource(0, 0);
        }
    }

    public static int[] bounds(InputStream in) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
