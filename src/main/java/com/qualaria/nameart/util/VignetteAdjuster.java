package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.dc;

final class VignetteAdjuster extends FilterAdjuster<dc> {
    private VignetteAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    VignetteAdjuster(FilterController controller, byte unused) {
        this(controller);
    }

    @Override
    public final void applyProgress(int progress) {
        // Bounds 0 and 1 go to mapProgress, and its result goes to the filter.
        getFilter().a(mapProgress(progress, 0.0F, 1.0F));
    }
}
