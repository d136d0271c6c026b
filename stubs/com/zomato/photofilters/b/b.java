// Stand-in for the photo-filters library's ThumbnailItem (short name b.b): a thumbnail image and its filter.
package com.zomato.photofilters.b;

import android.graphics.Bitmap;

public class b {
    public Bitmap a;
    public com.zomato.photofilters.imageprocessors.a_2 b;
}
