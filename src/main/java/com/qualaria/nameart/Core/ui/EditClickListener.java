/*
 * Passes the tap on to SavedActivity.OnClickEdit, along with the clicked view, so the activity
 * handles the edit itself.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

/**
 * Edit button of the saved-photo screen.
 */
final class EditClickListener implements View.OnClickListener {
    private SavedActivity activity;

    EditClickListener(SavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.OnClickEdit(view);
    }
}
