/*
 * Finishes PhotoFrameActivity when its back view is clicked.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class PhotoFrameBackListener implements View.OnClickListener {
    private PhotoFrameActivity activity;

    PhotoFrameBackListener(PhotoFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
