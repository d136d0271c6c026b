/*
 * Pinch-zoom handler for a TouchImageView: it marks the view as zooming when a gesture starts,
 * scales the image about the gesture focus on each step, and returns to idle on release. If the
 * image then sits smaller than the view both ways, it is scaled up to fit and re-centred, and the
 * view's change listener is told the gesture settled.
 */
package com.qualaria.nameart.View.customView;

import android.view.ScaleGestureDetector;

final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private TouchImageView imageView;

    private ScaleListener(TouchImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        imageView.state = TouchState.ZOOM;
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        imageView.scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        imageView.state = TouchState.NONE;
        float widthRatio = imageView.getImageWidth() / imageView.viewWidth;
        float heightRatio = imageView.getImageHeight() / imageView.viewHeight;
        // Image smaller than the view in both directions: scale it back up to fit and re-center it.
        if (widthRatio < 1.0F && heightRatio < 1.0F) {
            float scale = 1.0F;
            // The larger ratio decides the scale, so the image fits without overflow. Example: 0.5
            // of the view width and 0.8 of its height give scale 1 / 0.8 = 1.25, which yields
            // 0.625 by 1.0.
            if (widthRatio > heightRatio) {
                scale = 1.0F / widthRatio;
            } else {
                scale = 1.0F / heightRatio;
            }

            imageView.scaleImage(scale, imageView.viewWidth / 2, imageView.viewHeight / 2, true);
            imageView.matrix.getValues(imageView.matrixValues);
            // Entries 2 and 5 of a Matrix value array are the x and y translation; they are set so
            // the point getCenterPoint gives, as a fraction of the image size, lands at the middle
            // of the view.
            imageView.matrixValues[2] = -(imageView.getCenterPoint().x * imageView.getImageWidth() - imageView.viewWidth * 0.5F);
            imageView.matrixValues[5] = -(imageView.getCenterPoint().y * imageView.getImageHeight() - imageView.viewHeight * 0.5F);
            imageView.matrix.setValues(imageView.matrixValues);
            imageView.fixTranslation();
            imageView.setImageMatrix(imageView.matrix);
        }

        if (imageView.changeListener != null) {
            imageView.changeListener.onSettle();
        }

    }

    ScaleListener(TouchImageView imageView, byte unused) {
        this(imageView);
    }
}
