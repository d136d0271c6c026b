// Stand-in for the photo-filters library's ColorOverlaySubFilter: adds depth times a colour.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

import static com.zomato.photofilters.imageprocessors.Filter.clamp;

public class ColorOverlaySubFilter implements SubFilter {
    private final float r, g, bl;

    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        r = depth * red;
        g = depth * green;
        bl = depth * blue;
    }

    public void process(int[] px, int w, int h) {
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            px[i] = (c & 0xff000000) | clamp((c >> 16 & 255) + r) << 16 | clamp((c >> 8 & 255) + g) << 8 | clamp((c & 255) + bl);
        }
    }
}
