// Stand-in for the photo-filters library's ThumbnailsManager (short name b.c): collects thumbnail items and
// filters each one's own copy of its image.
package com.zomato.photofilters.b;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class c {
    private static final List<b> items = new ArrayList<>();

    public static void a() {
        items.clear();
    }

    public static void a(b item) {
        items.add(item);
    }

    public static List<b> a(Context context) {
        List<b> done = new ArrayList<>();
        for (b item : items) {
            item.a = item.b.a(item.a.copy(Bitmap.Config.ARGB_8888, true));
            done.add(item);
        }
        items.clear();
        return done;
    }
}
