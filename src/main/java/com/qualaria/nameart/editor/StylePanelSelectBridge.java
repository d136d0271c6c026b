package com.qualaria.nameart.editor;

import com.qualaria.nameart.Core.adapter.FrameItemListener;

final class StylePanelSelectBridge implements FrameItemListener {
    private StylePanel owner;

    StylePanelSelectBridge(StylePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(int position) {
        // Passes only the position, not an item. The receiver maps it back to its own data.
        owner.listener.onItemSelected(position);
    }
}
