// Stand-in for the Blurry library: with(context).radius(r).sampling(s).from(bitmap).into(view), a box blur in
// Java on the picture shrunk by the sampling factor (the library's RenderScript blur does nothing under test).
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Shrinks the source by the sampling factor (a 100×60 bitmap at sampling 4 becomes 25×15), then
 * runs the averaging pass twice over rows and twice over columns, each pass writing its result
 * transposed for the next one, and sets the small blurred copy on the view.
 */
public class Blurry {
    private final Context context;
    private int radius = 25, sampling = 1;
    private Bitmap source;

    private Blurry(Context context) {
        this.context = context;
    }

    public static Blurry with(Context context) {
        return new Blurry(context);
    }

    public Blurry radius(int radius) {
        this.radius = radius;
        return this;
    }

    public Blurry sampling(int sampling) {
        this.sampling = sampling;
        return this;
    }

    public Blurry from(Bitmap bitmap) {
        source = bitmap;
        return this;
    }

    public void into(ImageView view) {
        int w = Math.max(1, source.getWidth() / sampling), h = Math.max(1, source.getHeight() / sampling);
        Bitmap out = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] p = new int[w * h], t = new int[w * h];
        out.getPixels(p, 0, w, 0, 0, w, h);
        for (int i = 0; i < 2; i++) {
            pass(p, t, w, h);
            pass(t, p, h, w);
        }
        out.setPixels(p, 0, w, 0, 0, w, h);
        view.setImageDrawable(new BitmapDrawable(context.getResources(), out));
    }

    // averages each row over 2 * radius + 1 pixels (edges repeated) and writes it transposed
    private void pass(int[] s, int[] d, int w, int h) {
        int n = 2 * radius + 1;
        for (int y = 0; y < h; y++) {
            int a = 0, r = 0, g = 0, b = 0, row = y * w;
            for (int k = -radius; k <= radius; k++) {
                int c = s[row + Math.min(Math.max(k, 0), w - 1)];
                a += c >>> 24; r += c >> 16 & 255; g += c >> 8 & 255; b += c & 255;
            }
            for (int x = 0; x < w; x++) {
                d[x * h + y] = a / n << 24 | r / n << 16 | g / n << 8 | b / n;
                int o = s[row + Math.max(x - radius, 0)], c = s[row + Math.min(x + radius + 1, w - 1)];
                a += (c >>> 24) - (o >>> 24); r += (c >> 16 & 255) - (o >> 16 & 255);
                g += (c >> 8 & 255) - (o >> 8 & 255); b += (c & 255) - (o & 255);
            }
        }
    }
}
