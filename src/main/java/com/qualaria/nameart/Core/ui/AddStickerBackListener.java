/*
 * Handles the sticker editor's back button: when the activity's modified flag is set it shows the
 * exit dialog, otherwise it tracks action 3 and finishes.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class AddStickerBackListener implements View.OnClickListener {
    private AddStickerActivity app;

    AddStickerBackListener(AddStickerActivity addStickerActivity) {
        this.app = addStickerActivity;
    }

    @Override
    public final void onClick(View v) {
        if (this.app.modified) {
            AddStickerActivity.showExitDialog(this.app);
        } else {
            this.app.app.trackAction(3);
            this.app.finish();
        }
    }
}
