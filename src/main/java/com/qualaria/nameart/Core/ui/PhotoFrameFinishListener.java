/*
 * Finishes PhotoFrameActivity when the dialog button is pressed, whatever the button index.
 */
package com.qualaria.nameart.Core.ui;

import android.content.DialogInterface;

final class PhotoFrameFinishListener implements DialogInterface.OnClickListener {
    private PhotoFrameActivity activity;

    PhotoFrameFinishListener(PhotoFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
