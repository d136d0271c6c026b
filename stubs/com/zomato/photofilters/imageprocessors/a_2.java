// Stand-in for the photo-filters library's Filter (short name a_2): a named list of sub-filters
// run in order over the pixels in Java (the library's native processor can't load here).
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private String name;
    private final List<b> subFilters = new ArrayList<>();

    public a_2() {
    }

    public a_2(String name) {
        this.name = name;
    }

    public void a(String name) {
        this.name = name;
    }

    public String a() {
        return name;
    }

    public void a(b subFilter) {
        subFilters.add(subFilter);
    }

    /** Filters a mutable bitmap in place; an immutable one is copied first. */
    public Bitmap a(Bitmap in) {
        Bitmap out = in.isMutable() ? in : in.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        for (b s : subFilters) s.a(px, w, h);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    public static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }
}
