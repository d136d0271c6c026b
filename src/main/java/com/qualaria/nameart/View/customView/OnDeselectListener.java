package com.qualaria.nameart.View.customView;

/**
 * Called once by each deselectAll call.
 */
public interface OnDeselectListener {
   void onDeselect();
}
