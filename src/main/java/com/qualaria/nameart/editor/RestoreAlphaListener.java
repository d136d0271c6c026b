package com.qualaria.nameart.editor;

import com.qualaria.nameart.View.customView.OnDeselectListener;

/**
 * Deselecting restores imageSrc to full opacity.
 */
final class RestoreAlphaListener implements OnDeselectListener {
    private PhotoEditor2 owner;

    RestoreAlphaListener(PhotoEditor2 editor) {
        this.owner = editor;
    }

    @Override
    public final void onDeselect() {
        this.owner.imageSrc.setAlpha(1.0f);
    }
}
