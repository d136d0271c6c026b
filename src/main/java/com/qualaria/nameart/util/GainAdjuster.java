/*
 * Turns slider progress into the sepia filter's intensity by calling mapProgress with bounds 0 and
 * 2.
 */
package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

final class GainAdjuster extends FilterAdjuster<GPUImageSepiaToneFilter> {
    private GainAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    GainAdjuster(FilterController controller, byte unused) {
        this(controller);
    }

    @Override
    public final void applyProgress(int progress) {
        getFilter().setIntensity(mapProgress(progress, 0.0f, 2.0f));
    }
}
