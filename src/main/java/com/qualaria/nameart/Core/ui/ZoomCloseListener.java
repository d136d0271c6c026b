/*
 * Click handler that closes the zoom screen by finishing the activity, without capturing or saving
 * anything.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class ZoomCloseListener implements View.OnClickListener {
    private ZoomImageActivity activity;

    ZoomCloseListener(ZoomImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
