/*
 * Dialog button handler that finishes the StickerActivity whichever button was pressed, ignoring
 * both arguments.
 */
package com.qualaria.nameart.Core.ui;

import android.content.DialogInterface;

final class StickerDialogExitListener implements DialogInterface.OnClickListener {
    private StickerActivity app;

    StickerDialogExitListener(StickerActivity app) {
        this.app = app;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.app.finish();
    }
}
