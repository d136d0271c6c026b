package com.qualaria.nameart.editor;

import com.qualaria.nameart.View.customView.OnTapListener;

final class ResetAlphaListener implements OnTapListener {
    private PhotoEditor2 target;

    ResetAlphaListener(PhotoEditor2 editor) {
        this.target = editor;
    }

    @Override
    public final void onTap() {
        // Restores full opacity after ShowTabDimListener1 dims the source image to half.
        this.target.imageSrc.setAlpha(1.0F);
    }
}
