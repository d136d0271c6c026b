/*
 * A dialog button handler that does nothing, so the click only closes the dialog. The constructor
 * argument is ignored.
 */
package com.qualaria.nameart.Core.ui;

import android.content.DialogInterface;

final class EmptyEditPhotoDialogListener implements DialogInterface.OnClickListener {

    EmptyEditPhotoDialogListener(EditPhotoActivity activity) {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }


}
