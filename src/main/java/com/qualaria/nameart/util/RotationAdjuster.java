/*
 * Rotates the image about the z axis, converting progress to degrees.
 */
package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTransformFilter;

final class RotationAdjuster extends FilterAdjuster<GPUImageTransformFilter> {
    private RotationAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    RotationAdjuster(FilterController controller, byte unused) {
        this(controller);
    }

    @Override
    public final void applyProgress(int progress) {
        float[] matrix = new float[16];
        // The arithmetic is integer: progress 50 gives 180 degrees, and 33 gives 11880/100 = 118.
        android.opengl.Matrix.setRotateM(matrix, 0, (float) (((progress) * 360) / 100), 0.0f, 0.0f, 1.0f);
        getFilter().setTransform3D(matrix);
    }
}
