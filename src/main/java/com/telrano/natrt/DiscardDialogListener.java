/*
 * Discard button of the exit dialog: it finishes the activity without calling setResult, so the
 * filtered image is neither saved nor returned.
 */
package com.telrano.natrt;

import android.content.DialogInterface;

final class DiscardDialogListener implements DialogInterface.OnClickListener {
    private EffectImageAvitivity activity;

    DiscardDialogListener(EffectImageAvitivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
