/*
 * When the dialog is confirmed, deletes the file at the share activity's currentPath, sets
 * RESULT_OK and closes the activity.
 */
package com.qualaria.nameart.Core.ui;

import android.app.Activity;
import android.content.DialogInterface;

import java.io.File;

final class DeleteFileDialogListener implements DialogInterface.OnClickListener {
    private ShareActivity activity;

    DeleteFileDialogListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new File(this.activity.currentPath).delete();
        // RESULT_OK is set whatever delete returned.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
