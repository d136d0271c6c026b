/*
 * Called by StickerLayerView.selectItem each time an item becomes selected.
 */
package com.qualaria.nameart.View.customView;

public interface OnChangeListener {
   void onChange();
}
