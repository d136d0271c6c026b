/*
 * Turns slider progress into white balance temperature by calling mapProgress with bounds 2000 and
 * 8000.
 */
package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

final class TemperatureAdjuster extends FilterAdjuster<GPUImageWhiteBalanceFilter> {
    private TemperatureAdjuster(FilterController filterController) {
        super(filterController, (byte) 0);
    }

    TemperatureAdjuster(FilterController filterController, byte unused) {
        this(filterController);
    }

    @Override
    public final void applyProgress(int progress) {
        getFilter().setTemperature(mapProgress(progress, 2000.0F, 8000.0F));
    }
}
