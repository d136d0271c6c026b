package com.qualaria.nameart.Core.ui;

import android.view.View;

final class CollageBackListener implements View.OnClickListener {
    private MainPhotoCollage collage;

    CollageBackListener(MainPhotoCollage collage) {
        this.collage = collage;
    }

    @Override
    public final void onClick(View view) {
        // Unsaved changes go through showExitDialog instead of closing at once.
        if (this.collage.modified) {
            this.collage.showExitDialog();
        } else {
            this.collage.finish();
        }
    }
}
