// Stand-in for the photo-filters library's ThumbnailsManager: collects thumbnail items and
// filters each one's own copy of its image.
package com.zomato.photofilters.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailsManager {
    private static final List<ThumbnailItem> items = new ArrayList<>();

    public static void clearThumbs() {
        items.clear();
    }

    public static void addThumb(ThumbnailItem item) {
        items.add(item);
    }

    public static List<ThumbnailItem> processThumbs(Context context) {
        List<ThumbnailItem> done = new ArrayList<>();
        for (ThumbnailItem item : items) {
            item.image = item.filter.processFilter(item.image.copy(Bitmap.Config.ARGB_8888, true));
            done.add(item);
        }
        items.clear();
        return done;
    }
}
