/*
 * Turns horizontal flings on the share screen into showNextImage or showPreviousImage calls.
 */
package com.qualaria.nameart.Core.ui;

import android.view.MotionEvent;

final class ShareFlingListener extends android.view.GestureDetector.SimpleOnGestureListener {
    private ShareActivity activity;

    private ShareFlingListener(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds the listener for outside callers, since the one-argument constructor is private. The
     * byte is not read.
     */
    ShareFlingListener(ShareActivity activity, byte ignored) {
        this(activity);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            float distanceY = Math.abs(e1.getY() - e2.getY());
            float distanceX = e1.getX() - e2.getX();
            // A fling that travels more than 200 pixels vertically is treated as not horizontal
            // and ignored.
            if (distanceY > 200.0F) {
                return false;
            }

            // Example: starting at x 400 and ending at x 300 gives a distanceX of 100, a leftward
            // swipe. That shows the next image if the horizontal speed is above 200.
            if (distanceX > 50.0F && Math.abs(velocityX) > 200.0F) {
                ShareActivity.showNextImage(this.activity);
            } else if (-distanceX > 50.0F && Math.abs(velocityX) > 200.0F) {
                ShareActivity.showPreviousImage(this.activity);
            }
        } catch (Exception e) {
        }
        // Returns false on every path, so the fling is never reported as consumed.
        return false;
    }
}
