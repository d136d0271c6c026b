/*
 * Click handler for the save button: it passes R.id.save to the dialog's ValueListener, then
 * dismisses, so the listener runs while the dialog still shows.
 */
package com.qualaria.nameart.View.customView;

import android.view.View;

import com.mocolara.colorsplasheffectspro.R;

final class SaveClickListener implements View.OnClickListener {
    private ConfirmSaveDialog dialog;

    SaveClickListener(ConfirmSaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.listener.onValueChanged(R.id.save);
        this.dialog.dismiss();
        this.dialog.dismiss();
    }
}
