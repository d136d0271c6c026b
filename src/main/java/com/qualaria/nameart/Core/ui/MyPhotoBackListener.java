/*
 * Closes MyPhotoActivity when its back view is clicked.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class MyPhotoBackListener implements View.OnClickListener {
    private MyPhotoActivity activity;

    MyPhotoBackListener(MyPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
