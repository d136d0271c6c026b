/*
 * Handles a close tap on the frame screen. If the activity's modified flag is set, it shows the
 * exit dialog; otherwise it finishes the activity at once. SaveFileTask clears that flag after a
 * successful share save.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class ConfirmExitListener implements View.OnClickListener {
    private AddStickerFrameActivity activity;

    ConfirmExitListener(AddStickerFrameActivity topActivity) {
        this.activity = topActivity;
    }

    public final void onClick(View v) {
        if (this.activity.modified) {
            AddStickerFrameActivity.showExitDialog(this.activity);
        } else {
            this.activity.finish();
        }
    }
}
