/*
 * Plain holder for a TouchImageView zoom snapshot: zoom level, focus coordinates and scale type,
 * all in public fields that can be changed.
 */
package com.qualaria.nameart.View.customView;

import android.widget.ImageView;

final class ZoomState {
    public float zoom;
    public float focusX;
    public float focusY;
    public ImageView.ScaleType scaleType;

    public ZoomState(TouchImageView parentView, float zoomLevel, float focusX, float focusY, ImageView.ScaleType scaleType) {
        this.zoom = zoomLevel;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scaleType = scaleType;
    }
}
