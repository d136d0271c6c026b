/*
 * Click handler for the discard button: it passes R.id.discard to the dialog's ValueListener
 * before dismissing, so the listener sees the choice while the dialog is open.
 */
package com.qualaria.nameart.View.customView;

import android.view.View;

import com.mocolara.colorsplasheffectspro.R;

final class DiscardClickListener implements View.OnClickListener {
    private ConfirmSaveDialog dialog;

    DiscardClickListener(ConfirmSaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.listener.onValueChanged(R.id.discard);
        this.dialog.dismiss();
        this.dialog.dismiss();
    }
}
