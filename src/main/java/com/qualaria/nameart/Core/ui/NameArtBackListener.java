/*
 * Finishes NameArtActivity when the back view is clicked.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class NameArtBackListener implements View.OnClickListener {
    private NameArtActivity activity;

    NameArtBackListener(NameArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
