/*
 * Sets imageSrc back to full opacity on every deselect callback, undoing the 0.5 alpha that
 * ShowTabDimListener1 sets.
 */
package com.qualaria.nameart.editor;

import com.qualaria.nameart.View.customView.OnDeselectListener;

final class ResetAlphaOnDeselectListener1 implements OnDeselectListener {
    private PhotoEditor2 target;

    ResetAlphaOnDeselectListener1(PhotoEditor2 editor) {
        this.target = editor;
    }

    @Override
    public final void onDeselect() {
        this.target.imageSrc.setAlpha(1.0F);
    }
}
