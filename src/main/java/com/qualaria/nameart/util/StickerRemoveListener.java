package com.qualaria.nameart.util;

import com.qualaria.nameart.View.customView.overlay.OverlayHost;
import com.qualaria.nameart.View.customView.MyImageViewDrawableOverlay;
import com.qualaria.nameart.View.customView.StickerView;

/**
 * Removes a sticker from its overlay, and from StickerHelper's list, when its delete handle is
 * tapped.
 */
final class StickerRemoveListener implements StickerView.OnDeleteClickListener {
    private OverlayHost host;
    private StickerView view;

    StickerRemoveListener(OverlayHost host, StickerView view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public void onDeleteClick() {
        ((MyImageViewDrawableOverlay)this.host).removeOverlay(this.view);
        StickerHelper.overlays.remove(this.view);
    }
}
