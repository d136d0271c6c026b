/*
 * Lets callers ask whether an object is currently selected.
 */
package com.qualaria.nameart.View.customView.overlay;

public interface Toggleable {
  boolean isSelected();
}
