// Stand-in for the photo-filters library's SubFilter: one step run over a picture's ARGB pixels (the library's
// process works on a Bitmap).
package com.zomato.photofilters.imageprocessors;

public interface SubFilter {
    void process(int[] px, int w, int h);
}
