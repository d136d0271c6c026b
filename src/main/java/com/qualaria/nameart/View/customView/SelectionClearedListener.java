package com.qualaria.nameart.View.customView;

/**
 * Told when the selected sticker of a MyImageViewDrawableOverlay changes; null when the selection
 * is cleared.
 */
public interface SelectionClearedListener {
    void onSelectionCleared(StickerView view);
}
