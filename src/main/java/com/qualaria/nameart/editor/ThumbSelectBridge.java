package com.qualaria.nameart.editor;

import com.qualaria.nameart.Core.adapter.FrameItemListener;

/**
 * Passes the adapter's position unchanged to ThumbnailPanel.onThumbSelected.
 */
final class ThumbSelectBridge implements FrameItemListener {
    private ThumbnailPanel owner;

    ThumbSelectBridge(ThumbnailPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(int position) {
        owner.onThumbSelected(position);
    }
}
