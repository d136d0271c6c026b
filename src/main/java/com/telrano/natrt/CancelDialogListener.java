/*
 * Negative button of the exit dialog: it does nothing, so the dialog closes and editing goes on.
 */
package com.telrano.natrt;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

    CancelDialogListener(EffectImageAvitivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

    }
}
