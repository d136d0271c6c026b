package com.qualaria.nameart.View.customView.overlay;

import android.graphics.Matrix;

/**
 * A view that stickers are placed on: the matrix from image to view space and the view's size.
 */
public interface OverlayHost {
    Matrix getDisplayMatrix();

    int getWidth();

    int getHeight();
}
