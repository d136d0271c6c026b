/*
 * On a tap, restores imageSrc to full opacity, undoing the 0.5 alpha that ShowTabDimListener2
 * sets.
 */
package com.qualaria.nameart.editor;

import com.qualaria.nameart.View.customView.OnTapListener;

final class ResetAlphaOnTapListener1 implements OnTapListener {
    private PhotoEditor2 owner;

    ResetAlphaOnTapListener1(PhotoEditor2 editor) {
        this.owner = editor;
    }

    @Override
    public final void onTap() {
        this.owner.imageSrc.setAlpha(1.0f);
    }
}
