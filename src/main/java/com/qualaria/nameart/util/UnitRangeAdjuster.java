/*
 * Turns slider progress into the red channel level by calling mapProgress with bounds 0 and 1.
 */
package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;

final class UnitRangeAdjuster extends FilterAdjuster<GPUImageRGBFilter> {
    private UnitRangeAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    UnitRangeAdjuster(FilterController controller, byte unused) {
        this(controller);
    }

    @Override
    public final void applyProgress(int progress) {
        getFilter().setRed(mapProgress(progress, 0.0F, 1.0F));
    }
}
