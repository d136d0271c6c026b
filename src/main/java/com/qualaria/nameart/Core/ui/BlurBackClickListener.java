/*
 * Closes the blur screen when its back control is tapped, without saving the picture or setting a
 * result here.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class BlurBackClickListener implements View.OnClickListener {
    private BlureActivity activity;

    BlurBackClickListener(BlureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
