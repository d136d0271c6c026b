/*
 * Dialog button handler that calls loadStickers on the StickerActivity again, whichever button was
 * pressed.
 */
package com.qualaria.nameart.Core.ui;

import android.content.DialogInterface;

final class StickerDialogActionListener implements DialogInterface.OnClickListener {
    private StickerActivity app;

    StickerDialogActionListener(StickerActivity app) {
        this.app = app;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.app.loadStickers();
    }
}
