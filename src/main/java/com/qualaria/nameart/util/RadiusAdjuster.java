/*
 * Turns slider progress into the sphere refraction radius by calling mapProgress with bounds 0 and
 * 1.
 */
package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;

final class RadiusAdjuster extends FilterAdjuster<GPUImageSphereRefractionFilter> {
    private RadiusAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    RadiusAdjuster(FilterController controller, byte unused) {
        this(controller);
    }

    @Override
    public final void applyProgress(int progress) {
        getFilter().setRadius(mapProgress(progress, 0.0F, 1.0F));
    }
}
