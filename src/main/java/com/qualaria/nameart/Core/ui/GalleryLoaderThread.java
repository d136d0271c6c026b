package com.qualaria.nameart.Core.ui;


/**
 * Starts a thread that posts the gallery refresh.
 */
final class GalleryLoaderThread extends Thread
{
    final GalleryActivity activity;

    GalleryLoaderThread(GalleryActivity galleryActivity)
    {
        activity = galleryActivity;
    }

    public final void run()
    {
        // The runnable goes to activity.handler, so it runs on that handler's thread, not
        // necessarily this one.
        activity.handler.post(new GalleryRefreshRunnable(this));
    }
}
