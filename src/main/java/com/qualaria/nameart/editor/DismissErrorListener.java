package com.qualaria.nameart.editor;

import android.content.DialogInterface;

/**
 * The owner argument is ignored and nothing is stored, so pressing the button only closes the
 * dialog.
 */
final class DismissErrorListener implements DialogInterface.OnClickListener {
    DismissErrorListener(@SuppressWarnings("unused") ThumbnailPanel owner) {
    }

    // The dialog closes on its own; nothing else to do
    @Override
    public final void onClick(@SuppressWarnings("unused") DialogInterface dialog, @SuppressWarnings("unused") int which) {
    }
}
