/*
 * Album picker callback that ignores both the action code and the result, so the picker's outcome
 * is dropped.
 */
package com.qualaria.nameart.Core.ui;

import com.yanzhenjie.album.Action;

final class GalleryNoOpAlbumCallback implements Action
{
    @Override
    public final void onAction(int i, Object obj)
    {
    }

    GalleryNoOpAlbumCallback(GalleryActivity galleryActivity)
    {
    }
}
