/*
 * Closes the frame chooser: tapping the attached view finishes ChooseFramesActivity and returns to
 * the screen that started it.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class ChooseFramesCloseListener implements View.OnClickListener {
    private ChooseFramesActivity activity;

    ChooseFramesCloseListener(ChooseFramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
