/*
 * Click handler that only dismisses its ConfirmSaveDialog, without reporting anything to the
 * dialog's ValueListener.
 */
package com.qualaria.nameart.View.customView;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    private ConfirmSaveDialog dialog;

    CancelClickListener(ConfirmSaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
