// Stand-in for the photo-filters library's Filter: a named list of sub-filters
// run in order over the pixels in Java (the library's native processor can't load here).
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private String name;
    private final List<SubFilter> subFilters = new ArrayList<>();

    public Filter() {
    }

    public Filter(String name) {
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    /** Filters a mutable bitmap in place; an immutable one is copied first. */
    public Bitmap processFilter(Bitmap in) {
        Bitmap out = in.isMutable() ? in : in.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        for (SubFilter s : subFilters) s.process(px, w, h);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    public static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }
}
