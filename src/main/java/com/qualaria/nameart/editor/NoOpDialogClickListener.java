/*
 * Dialog click handler that ignores both its FilterPanel argument and the clicked button, taking
 * no action.
 */
package com.qualaria.nameart.editor;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    NoOpDialogClickListener(FilterPanel panel) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
