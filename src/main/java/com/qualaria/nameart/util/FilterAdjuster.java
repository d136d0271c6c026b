package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Base of the seek-bar adjusters: sets one parameter of the controller's filter from a progress of
 * 0..100. Subclasses override applyProgress or applyValue.
 */
abstract class FilterAdjuster<T extends GPUImageFilter> {
    private final T filter;

    @SuppressWarnings("unchecked")
    FilterAdjuster(FilterController controller) {
        this.filter = (T) controller.filter;
    }

    FilterAdjuster(FilterController controller, byte unused) {
        this(controller);
    }

    public T getFilter() {
        return filter;
    }

    public void applyProgress(int progress) {
        applyValue(progress);
    }

    public void applyValue(int progress) {
    }

    protected float mapProgress(int progress, float start, float end) {
        return (end - start) * progress / 100.0f + start;
    }

    protected float _dRange(int progress, float start, float end) {
        return mapProgress(progress, start, end);
    }
}
