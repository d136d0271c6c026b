// Stand-in for the photo-filters library's ToneCurveSubFilter: spline curves through knots
// for all channels, then red, green and blue (a null array leaves that curve straight).
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.SubFilter;

import static com.zomato.photofilters.imageprocessors.Filter.clamp;

public class ToneCurveSubFilter implements SubFilter {
    private final int[] rgb, r, g, bl;

    public ToneCurveSubFilter(Point[] rgbKnots, Point[] redKnots, Point[] greenKnots, Point[] blueKnots) {
        // Knots are used in the order given and must rise in X, whereas the library sorts each
        // knot array on X and builds its curves as Bezier splines.
        rgb = curve(rgbKnots);
        r = curve(redKnots);
        g = curve(greenKnots);
        bl = curve(blueKnots);
    }

    // natural cubic spline through the knots, sampled at 0..255
    static int[] curve(Point[] k) {
        int[] t = new int[256];
        for (int x = 0; x < 256; x++) t[x] = x;
        if (k == null || k.length < 2) return t;
        int n = k.length;
        float[] y2 = new float[n], u = new float[n];
        for (int i = 1; i < n - 1; i++) {
            float sig = (k[i].X - k[i - 1].X) / (k[i + 1].X - k[i - 1].X), p = sig * y2[i - 1] + 2;
            y2[i] = (sig - 1) / p;
            u[i] = (k[i + 1].Y - k[i].Y) / (k[i + 1].X - k[i].X) - (k[i].Y - k[i - 1].Y) / (k[i].X - k[i - 1].X);
            u[i] = (6 * u[i] / (k[i + 1].X - k[i - 1].X) - sig * u[i - 1]) / p;
        }
        for (int i = n - 2; i >= 0; i--) y2[i] = y2[i] * y2[i + 1] + u[i];
        int j = 0;
        for (int x = 0; x < 256; x++) {
            while (j < n - 2 && x > k[j + 1].X) j++;
            float h = k[j + 1].X - k[j].X, a = (k[j + 1].X - x) / h, c = (x - k[j].X) / h;
            t[x] = clamp(a * k[j].Y + c * k[j + 1].Y + ((a * a * a - a) * y2[j] + (c * c * c - c) * y2[j + 1]) * h * h / 6);
        }
        return t;
    }

    public void process(int[] px, int w, int h) {
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            px[i] = (c & 0xff000000) | r[rgb[c >> 16 & 255]] << 16 | g[rgb[c >> 8 & 255]] << 8 | bl[rgb[c & 255]];
        }
    }
}
