package com.qualaria.nameart.editor;

import android.view.View;

import com.qualaria.nameart.View.customView.OnChangeListener;

final class ShowTabDimListener1 implements OnChangeListener {
    private PhotoEditor2 target;

    ShowTabDimListener1(PhotoEditor2 editor) {
        this.target = editor;
    }

    @Override
    public final void onChange() {
        this.target.selectedPosition = 1;
        // The source is dimmed to 0.5 only when photoView1 has an image;
        // ResetAlphaOnTapListener1 or ResetAlphaOnDeselectListener1 restores 1.0.
        if (this.target.photoView1.dragEnabled) {
            this.target.imageSrc.setAlpha(0.5F);
            this.target.hideAllPanels();
            this.target.toolsLayout.setVisibility(View.VISIBLE);
        }

    }
}
