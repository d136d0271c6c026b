package com.telrano.natrt;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

    CancelDialogListener(EffectImageAvitivity a) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

    }
}
