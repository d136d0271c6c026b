// Stand-in for the photo-filters library's ThumbnailCallback: a filter thumbnail was tapped.
package com.zomato.photofilters.utils;

import com.zomato.photofilters.imageprocessors.Filter;

public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter);
}
