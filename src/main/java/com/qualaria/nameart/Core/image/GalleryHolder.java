/*
 * Keeps a row's image view; the adapter argument is ignored.
 */
package com.qualaria.nameart.Core.image;

import android.widget.ImageView;

public final class GalleryHolder {
    ImageView image;

    public GalleryHolder(GalleryAdapter adapter) {
    }
}
