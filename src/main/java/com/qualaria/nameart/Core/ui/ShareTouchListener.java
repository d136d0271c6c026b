/*
 * Sends every touch on the view to the activity's gestureDetector and returns whether the detector
 * handled the event.
 */
package com.qualaria.nameart.Core.ui;

import android.view.MotionEvent;
import android.view.View;

final class ShareTouchListener implements View.OnTouchListener {
    private ShareActivity activity;

    ShareTouchListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.activity.gestureDetector.onTouchEvent(motionEvent);
    }
}
