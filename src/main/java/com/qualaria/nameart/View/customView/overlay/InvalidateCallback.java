package com.qualaria.nameart.View.customView.overlay;

/**
 * Told whenever an overlay view has changed and whatever shows it must redraw.
 */
public interface InvalidateCallback {
    void invalidateView();
}
