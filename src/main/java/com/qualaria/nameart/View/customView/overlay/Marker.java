/*
 * Interface with no methods; it can only be used as a type tag.
 */
package com.qualaria.nameart.View.customView.overlay;

public interface Marker {
}
