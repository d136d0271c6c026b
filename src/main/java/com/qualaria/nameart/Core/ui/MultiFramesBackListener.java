/*
 * Back handler for the multi-frames editor. If modified is set, it asks the user through
 * showSaveDialog; otherwise it finishes the activity at once.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class MultiFramesBackListener implements View.OnClickListener {
    private MultiFramesArtActivity activity;

    MultiFramesBackListener(MultiFramesArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.modified) {
            this.activity.showSaveDialog();
        } else {
            this.activity.finish();
        }
    }
}
