/*
 * Dialog click handler with an empty body. The activity passed in is not stored.
 */
package com.qualaria.nameart.Core.ui;

import android.content.DialogInterface;

final class EmptyMultiFramesDialogListener implements DialogInterface.OnClickListener {

    EmptyMultiFramesDialogListener(MultiFramesArtActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
