/*
 * Turns slider progress into saturation by calling mapProgress with bounds 0 and 2.
 */
package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

final class ScaleAdjuster extends FilterAdjuster<GPUImageSaturationFilter> {
    private ScaleAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    ScaleAdjuster(FilterController controller, byte unused) {
        this(controller);
    }

    @Override
    public final void applyProgress(int progress) {
        getFilter().setSaturation(mapProgress(progress, 0.0F, 2.0F));
    }
}
