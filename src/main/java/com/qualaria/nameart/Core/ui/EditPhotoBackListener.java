/*
 * Handles back on the photo editor. If hasChanges is set, showSaveDialog asks first; otherwise the
 * activity finishes at once.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class EditPhotoBackListener implements View.OnClickListener {
    private EditPhotoActivity activity;

    EditPhotoBackListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.hasChanges) {
            activity.showSaveDialog();
        } else {
            activity.finish();
        }
    }
}
