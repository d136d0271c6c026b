/*
 * GalleryLoaderThread posts this runnable to activity.handler, so loading the list, swapping it
 * into the adapter and notifying all happen on the handler's thread rather than on the loader
 * thread.
 */
package com.qualaria.nameart.Core.ui;

import com.qualaria.nameart.Core.image.GalleryAdapter;

import java.util.ArrayList;

/**
 * Replaces the gallery adapter's items with the list from loadImagesReversed.
 */
final class GalleryRefreshRunnable implements Runnable
{
    private GalleryLoaderThread loaderThread;

    public final void run()
    {
        GalleryAdapter adapter = loaderThread.activity.adapter;
        // loadImagesReversed runs outside the try, so an exception it throws skips both the swap
        // and the notify.
        ArrayList arrayList = GalleryActivity.loadImagesReversed(loaderThread.activity);
        try
        {
            adapter.items.clear();
            adapter.items.addAll(arrayList);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // This runs even if the swap threw, so the view redraws with whatever items currently
        // holds.
        adapter.notifyDataSetChanged();
    }

    GalleryRefreshRunnable(GalleryLoaderThread galleryLoaderThread)
    {
        loaderThread = galleryLoaderThread;
    }
}
