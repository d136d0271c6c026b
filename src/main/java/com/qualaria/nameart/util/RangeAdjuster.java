/*
 * Turns slider progress into the swirl angle by calling mapProgress with bounds 0 and 2.
 */
package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;

final class RangeAdjuster extends FilterAdjuster<GPUImageSwirlFilter> {
    private RangeAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    RangeAdjuster(FilterController controller, byte unused) {
        this(controller);
    }

    @Override
    public final void applyProgress(int progress) {
        getFilter().setAngle(mapProgress(progress, 0.0F, 2.0F));
    }
}
