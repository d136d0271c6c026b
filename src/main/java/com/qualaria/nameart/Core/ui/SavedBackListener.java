/*
 * Sends the back view's click through onBackPressed, so the activity's own back handling runs.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class SavedBackListener implements View.OnClickListener {
    private SavedActivity activity;

    SavedBackListener(SavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
