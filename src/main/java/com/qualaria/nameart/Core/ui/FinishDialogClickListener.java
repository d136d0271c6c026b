/*
 * Closes EditTextArtActivity when its dialog button is clicked; the dialog and which arguments are
 * not read, so any button wired to this listener finishes the activity.
 */
package com.qualaria.nameart.Core.ui;

import android.content.DialogInterface;

final class FinishDialogClickListener implements DialogInterface.OnClickListener
{
    private EditTextArtActivity activity;

    public final void onClick(DialogInterface dialog, int which)
    {
        activity.finish();
    }

    FinishDialogClickListener(EditTextArtActivity editTextArtActivity)
    {
        activity = editTextArtActivity;
    }
}
