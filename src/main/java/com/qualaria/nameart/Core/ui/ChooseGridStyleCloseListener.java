/*
 * Closes the grid style chooser: tapping the attached view finishes ChooseGridStyleFrameActivity
 * and returns to the screen below it.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class ChooseGridStyleCloseListener implements View.OnClickListener {
    private ChooseGridStyleFrameActivity activity;

    ChooseGridStyleCloseListener(ChooseGridStyleFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }


}
