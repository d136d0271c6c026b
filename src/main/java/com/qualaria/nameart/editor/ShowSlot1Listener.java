/*
 * On a change event, records slot 1 as the FrameEditor's selected index. Only when frameView1
 * allows dragging does it pause editing and show the tools layout; the index is set either way.
 */
package com.qualaria.nameart.editor;

import android.view.View;

import com.qualaria.nameart.View.customView.OnChangeListener;

final class ShowSlot1Listener implements OnChangeListener {
    private FrameEditor owner;

    ShowSlot1Listener(FrameEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        this.owner.selectedIndex = 1;
        if (this.owner.frameView1.dragEnabled) {
            this.owner.pauseEditing();
            this.owner.toolsLayout.setVisibility(View.VISIBLE);
        }
    }
}
