/*
 * On a change event, records slot 2 as the FrameEditor's selected index. Only when frameView2
 * allows dragging does it pause editing and show the tools layout; the index is set either way.
 */
package com.qualaria.nameart.editor;

import android.view.View;

import com.qualaria.nameart.View.customView.OnChangeListener;

final class ShowSlot2Listener implements OnChangeListener {
    private FrameEditor owner;

    ShowSlot2Listener(FrameEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        this.owner.selectedIndex = 2;
        if (this.owner.frameView2.dragEnabled) {
            this.owner.pauseEditing();
            this.owner.toolsLayout.setVisibility(View.VISIBLE);
        }
    }
}
