package com.qualaria.nameart.Core.ui;

import android.view.View;

final class CollageBackListener implements View.OnClickListener {
    private MainPhotoCollage collage;

    CollageBackListener(MainPhotoCollage collage) {
        this.collage = collage;
    }

    @Override
    public final void onClick(View view) {
        // Unsaved changes go through access$2900 instead of closing at once.
        if (this.collage.modified) {
            MainPhotoCollage.access$2900(this.collage);
        } else {
            this.collage.finish();
        }
    }
}
