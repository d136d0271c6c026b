/*
 * Dialog button listener that ignores both the dialog and the button pressed, so clicking that
 * button runs no code of its own.
 */
package com.qualaria.nameart.Core.ui;

import android.content.DialogInterface;

final class EmptyTextArtDialogListener implements DialogInterface.OnClickListener
{
    public final void onClick(DialogInterface dialog, int which)
    {
    }

    EmptyTextArtDialogListener(EditTextArtActivity editTextArtActivity)
    {
    }
}
