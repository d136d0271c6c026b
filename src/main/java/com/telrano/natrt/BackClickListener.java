/*
 * Handles the toolbar's left button: once a filter is applied it asks before leaving through the
 * exit dialog, otherwise it closes the screen.
 */
package com.telrano.natrt;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private EffectImageAvitivity activity;

    BackClickListener(EffectImageAvitivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        if (activity.filterApplied) {
            activity.showExitDialog();
        } else {
            activity.finish();
        }
    }
}
