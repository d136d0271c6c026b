/*
 * Turns slider progress into the Sobel edge filter's line size by calling mapProgress with bounds
 * 0 and 5.
 */
package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

final class LineSizeAdjuster extends FilterAdjuster<GPUImageSobelEdgeDetectionFilter> {
    private LineSizeAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    LineSizeAdjuster(FilterController controller, byte unused) {
        this(controller);
    }

    @Override
    public final void applyProgress(int progress) {
        GPUImageSobelEdgeDetectionFilter filter = getFilter();
        float value = mapProgress(progress, 0.0F, 5.0F);
        // The value goes to the second filter of the group
        ((jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter) filter.getFilters().get(1)).setLineSize(value);
    }
}
