/*
 * Caches the screen's pixel width and height in one eagerly created instance. The values are read
 * when the class loads and do not follow rotation until init is called again.
 */
package com.qualaria.nameart.View.Object;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, read at creation and again on init().
 */
public final class DisplayHelper {
    private static final DisplayHelper instance = new DisplayHelper();
    private int width;
    private int height;

    private DisplayHelper() {
        init();
    }

    public static DisplayHelper getInstance() {
        return instance;
    }

    public void init() {
        // Resources.getSystem needs no Context, so the constructor can read the metrics during
        // class loading.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
