/*
 * On a change, marks slot 0 as selected and shows the tools; unlike ShowSlot1Listener it never
 * checks dragEnabled first.
 */
package com.qualaria.nameart.editor;

import android.view.View;

import com.qualaria.nameart.View.customView.OnChangeListener;

final class ShowSlot0Listener implements OnChangeListener {
    private FrameEditor owner;

    ShowSlot0Listener(FrameEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        this.owner.selectedIndex = 0;
        this.owner.pauseEditing();
        // HideSlot0Listener sets this layout back to GONE on deselect.
        this.owner.toolsLayout.setVisibility(View.VISIBLE);
    }
}
