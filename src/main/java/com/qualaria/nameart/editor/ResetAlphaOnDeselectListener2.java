/*
 * Deselect callback bound to one PhotoEditor2, with the same effect as
 * ResetAlphaOnDeselectListener1.
 */
package com.qualaria.nameart.editor;

import com.qualaria.nameart.View.customView.OnDeselectListener;

/**
 * Deselecting restores imageSrc to full opacity.
 */
final class ResetAlphaOnDeselectListener2 implements OnDeselectListener {
    private PhotoEditor2 owner;

    ResetAlphaOnDeselectListener2(PhotoEditor2 editor) {
        this.owner = editor;
    }

    @Override
    public final void onDeselect() {
        // The alpha is set outright, so repeated deselects leave it at 1.
        this.owner.imageSrc.setAlpha(1.0f);
    }
}
