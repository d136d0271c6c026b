/*
 * Listener with one no-argument callback method and no return value.
 */
package com.qualaria.nameart.View.customView;

public interface OnSettleListener {
   void onSettle();
}
