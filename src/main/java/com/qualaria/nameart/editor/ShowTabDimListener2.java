/*
 * On change, marks slot 2 as selected and, when photoView2 allows dragging, dims imageSrc to half
 * opacity and swaps all panels for the tools layout.
 */
package com.qualaria.nameart.editor;

import android.view.View;

import com.qualaria.nameart.View.customView.OnChangeListener;

final class ShowTabDimListener2 implements OnChangeListener {
    private PhotoEditor2 owner;

    ShowTabDimListener2(PhotoEditor2 editor) {
        this.owner = editor;
    }

    @Override
    public final void onChange() {
        // selectedPosition becomes 2 even when dragging is off; only the dimming and panel change
        // depend on it.
        this.owner.selectedPosition = 2;
        if (this.owner.photoView2.dragEnabled) {
            this.owner.imageSrc.setAlpha(0.5f);
            this.owner.hideAllPanels();
            this.owner.toolsLayout.setVisibility(View.VISIBLE);
        }
    }
}
