/*
 * Connects a frame list click to the zoom screen, holding the activity so the static showItem can
 * act on it with the tapped position.
 */
package com.qualaria.nameart.Core.ui;

import com.qualaria.nameart.Core.adapter.FrameItemListener;

/**
 * Forwards a selected frame position to showItem unchanged.
 */
final class ZoomMaskListener implements FrameItemListener {
    private ZoomImageActivity app;

    ZoomMaskListener(ZoomImageActivity zoomImageActivity) {
        this.app = zoomImageActivity;
    }

    @Override
    public final void onItemClick(int position) {
        ZoomImageActivity.showItem(this.app, position);
    }
}
