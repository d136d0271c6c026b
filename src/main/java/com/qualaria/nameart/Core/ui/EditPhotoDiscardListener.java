/*
 * A dialog button handler that finishes EditPhotoActivity, dropping its unsaved edits without
 * saving them.
 */
package com.qualaria.nameart.Core.ui;

import android.content.DialogInterface;

final class EditPhotoDiscardListener implements DialogInterface.OnClickListener {
    private EditPhotoActivity activity;

    EditPhotoDiscardListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
