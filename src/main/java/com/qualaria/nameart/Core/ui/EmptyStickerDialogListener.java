/*
 * Dialog click handler whose constructor and onClick both ignore their arguments and do nothing.
 */
package com.qualaria.nameart.Core.ui;

import android.content.DialogInterface;

final class EmptyStickerDialogListener implements DialogInterface.OnClickListener {
    EmptyStickerDialogListener(StickerActivity app) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
