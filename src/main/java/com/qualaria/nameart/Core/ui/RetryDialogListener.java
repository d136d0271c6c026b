/*
 * Calls loadFrames again when the error dialog's button is pressed, so the frame list request is
 * retried.
 */
package com.qualaria.nameart.Core.ui;

import android.content.DialogInterface;

final class RetryDialogListener implements DialogInterface.OnClickListener {
    private PhotoFrameActivity activity;

    RetryDialogListener(PhotoFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.loadFrames();
    }
}
