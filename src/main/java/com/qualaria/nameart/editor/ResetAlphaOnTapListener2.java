package com.qualaria.nameart.editor;

import com.qualaria.nameart.View.customView.OnTapListener;

final class ResetAlphaOnTapListener2 implements OnTapListener {
    private PhotoEditor2 target;

    ResetAlphaOnTapListener2(PhotoEditor2 editor) {
        this.target = editor;
    }

    @Override
    public final void onTap() {
        // Restores full opacity after ShowTabDimListener2 dims the source image to half.
        this.target.imageSrc.setAlpha(1.0F);
    }
}
