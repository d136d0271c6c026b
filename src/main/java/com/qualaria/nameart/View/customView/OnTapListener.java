/*
 * Called by StickerLayerView.onTouchEvent on each ACTION_UP, before gesture handling.
 */
package com.qualaria.nameart.View.customView;

public interface OnTapListener {
   void onTap();
}
