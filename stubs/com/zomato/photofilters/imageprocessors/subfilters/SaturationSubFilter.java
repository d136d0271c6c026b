// Stand-in for the photo-filters library's SaturationSubFilter: scales the HSV saturation
// (0 or less gives grey).
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

import static com.zomato.photofilters.imageprocessors.Filter.clamp;

public class SaturationSubFilter implements SubFilter {
    private final float level;

    public SaturationSubFilter(float level) {
        this.level = level;
    }

    public void process(int[] px, int w, int h) {
        for (int i = 0; i < px.length; i++) {
            int c = px[i], r = c >> 16 & 255, g = c >> 8 & 255, bl = c & 255;
            int max = Math.max(r, Math.max(g, bl)), min = Math.min(r, Math.min(g, bl));
            if (max == min) continue;
            // keeps the value (max); saturation times level, held within 0..1
            float k = Math.max(0, Math.min(level, max / (float) (max - min)));
            px[i] = (c & 0xff000000) | clamp(max - k * (max - r)) << 16 | clamp(max - k * (max - g)) << 8 | clamp(max - k * (max - bl));
        }
    }
}
