// Stand-in for the photo-filters library's BrightnessSubFilter: adds a value to each channel.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

import static com.zomato.photofilters.imageprocessors.Filter.clamp;

public class BrightnessSubFilter implements SubFilter {
    private final int value;

    public BrightnessSubFilter(int value) {
        this.value = value;
    }

    public void process(int[] px, int w, int h) {
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            px[i] = (c & 0xff000000) | clamp((c >> 16 & 255) + value) << 16 | clamp((c >> 8 & 255) + value) << 8 | clamp((c & 255) + value);
        }
    }
}
