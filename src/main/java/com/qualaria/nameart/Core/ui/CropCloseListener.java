/*
 * Tapping the attached view finishes CropActivity and returns to the previous screen.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class CropCloseListener implements View.OnClickListener {
    private CropActivity activity;

    CropCloseListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
