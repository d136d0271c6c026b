package com.qualaria.nameart.View.customView;

/**
 * Called by deselectAll once for every item in the view.
 */
public interface OnDeselectListener {
   void onDeselect();
}
