// Stand-in for the photo-filters library's ContrastSubFilter: stretches each channel around mid-grey.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

import static com.zomato.photofilters.imageprocessors.Filter.clamp;

public class ContrastSubFilter implements SubFilter {
    private final float contrast;

    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    public void process(int[] px, int w, int h) {
        for (int i = 0; i < px.length; i++) {
            int v = px[i];
            px[i] = (v & 0xff000000) | clamp(((v >> 16 & 255) - 127.5f) * contrast + 127.5f) << 16
                    | clamp(((v >> 8 & 255) - 127.5f) * contrast + 127.5f) << 8 | clamp(((v & 255) - 127.5f) * contrast + 127.5f);
        }
    }
}
