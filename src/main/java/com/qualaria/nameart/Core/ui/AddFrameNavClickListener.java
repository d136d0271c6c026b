/*
 * Handles the navigation tap in AddFrameVerticalActivity by choosing between the exit dialog and
 * an immediate finish, based on the activity's modified flag.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class AddFrameNavClickListener implements View.OnClickListener
{
    private AddFrameVerticalActivity activity;

    public final void onClick(View view)
    {
        // With unsaved changes, showExitDialog runs instead of closing directly.
        if (activity.modified)
        {
            AddFrameVerticalActivity.showExitDialog(activity);
        }
        else
        {
            activity.finish();
        }
    }

    /**
     * Keeps the activity itself, so onClick reads the modified flag as it stands at tap time.
     */
    AddFrameNavClickListener(AddFrameVerticalActivity addFrameVerticalActivity)
    {
        activity = addFrameVerticalActivity;
    }
}
