// Stand-in for the photo-filters library's VignetteSubFilter: darkens towards the corners,
// alpha 0..255 giving the strength.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class VignetteSubFilter implements SubFilter {
    private final float strength;

    /**
     * The context is ignored here; the library loads its vignette image with it.
     */
    public VignetteSubFilter(Context context, int alpha) {
        strength = alpha / 255f;
    }

    public void process(int[] px, int w, int h) {
        float cx = w / 2f, cy = h / 2f, max = cx * cx + cy * cy;
        for (int i = 0; i < px.length; i++) {
            float dx = i % w - cx, dy = i / w - cy, k = 1 - strength * (dx * dx + dy * dy) / max;
            int c = px[i];
            px[i] = (c & 0xff000000) | (int) ((c >> 16 & 255) * k) << 16 | (int) ((c >> 8 & 255) * k) << 8 | (int) ((c & 255) * k);
        }
    }
}
