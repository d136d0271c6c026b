/*
 * Turns slider progress into sharpness by calling mapProgress with bounds -4 and 4.
 */
package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

final class SymmetricAdjuster extends FilterAdjuster<GPUImageSharpenFilter> {
    private SymmetricAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    SymmetricAdjuster(FilterController controller, byte unused) {
        this(controller);
    }

    @Override
    public final void applyProgress(int progress) {
        getFilter().setSharpness(mapProgress(progress, -4.0F, 4.0F));
    }
}
