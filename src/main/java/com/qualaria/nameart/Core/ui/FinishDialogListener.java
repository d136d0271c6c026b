/*
 * Closes the multi-frames activity when the dialog button is pressed, whatever button index
 * arrives.
 */
package com.qualaria.nameart.Core.ui;

import android.content.DialogInterface;

final class FinishDialogListener implements DialogInterface.OnClickListener {
    private MultiFramesArtActivity activity;

    FinishDialogListener(MultiFramesArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
