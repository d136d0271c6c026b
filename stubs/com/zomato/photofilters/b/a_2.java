// Stand-in for the photo-filters library's ThumbnailCallback (short name b.a_2): a filter thumbnail was tapped.
package com.zomato.photofilters.b;

public interface a_2 {
    void a(com.zomato.photofilters.imageprocessors.a_2 filter);
}
