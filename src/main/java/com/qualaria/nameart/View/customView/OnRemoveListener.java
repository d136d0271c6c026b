package com.qualaria.nameart.View.customView;

/**
 * Fires from StickerLayerView.onDraw when removal is requested and a selected item is touched.
 */
public interface OnRemoveListener {
   void onRemove();
}
