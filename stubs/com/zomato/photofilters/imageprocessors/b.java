// Stand-in for the photo-filters library's SubFilter: one step run over a picture's ARGB pixels.
package com.zomato.photofilters.imageprocessors;

public interface b {
    void a(int[] px, int w, int h);
}
