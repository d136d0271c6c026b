/*
 * Wraps one GPUImage filter and, once in the constructor, picks the adjuster that turns a 0..100
 * seek-bar progress into that filter's parameter. The choice is a chain of instanceof checks where
 * the first match wins. A filter that matches none, such as the plain GPUImageFilter made for
 * NORMAL, keeps a null adjuster. canAdjust tells the caller whether a control makes sense, and
 * adjust forwards the progress or does nothing.
 */
package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTransformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Picks the adjuster for the filter's class; filters without one cannot be adjusted.
 */
public final class FilterController {
    /**
     * Package-private so the FilterAdjuster constructor can read and cast it; it must be assigned
     * before any adjuster is built.
     */
    final GPUImageFilter filter;
    /**
     * Null when the filter's class matched no check; canAdjust and adjust both test for that.
     */
    private FilterAdjuster<?> adjuster;

    public FilterController(GPUImageFilter filter) {
        this.filter = filter;
        // Each adjuster is handed this controller and reads filter from it, so the assignment
        // above must come first. If one listed class extended another, the earlier check would
        // take it.
        if (filter instanceof GPUImageSharpenFilter) adjuster = new SymmetricAdjuster(this, (byte) 0);
        else if (filter instanceof GPUImageSepiaToneFilter) adjuster = new GainAdjuster(this, (byte) 0);
        else if (filter instanceof GPUImageSobelEdgeDetectionFilter) adjuster = new LineSizeAdjuster(this, (byte) 0);
        else if (filter instanceof GPUImageSphereRefractionFilter) adjuster = new RadiusAdjuster(this, (byte) 0);
        else if (filter instanceof GPUImageSwirlFilter) adjuster = new RangeAdjuster(this, (byte) 0);
        else if (filter instanceof GPUImageTransformFilter) adjuster = new RotationAdjuster(this, (byte) 0);
        else if (filter instanceof GPUImageSaturationFilter) adjuster = new ScaleAdjuster(this, (byte) 0);
        else if (filter instanceof GPUImageWhiteBalanceFilter) adjuster = new TemperatureAdjuster(this, (byte) 0);
        else if (filter instanceof GPUImageRGBFilter) adjuster = new UnitRangeAdjuster(this, (byte) 0);
        else if (filter instanceof GPUImageVignetteFilter) adjuster = new VignetteAdjuster(this, (byte) 0);
        else if (filter instanceof GPUImageHueFilter) adjuster = new AngleParam(this, (byte) 0);
        else if (filter instanceof GPUImagePixelationFilter) adjuster = new CountParam(this, (byte) 0);
        else if (filter instanceof GPUImageHighlightShadowFilter) adjuster = new DualUnitParam(this, (byte) 0);
        else if (filter instanceof GPUImageOpacityFilter) adjuster = new FractionParam(this, (byte) 0);
        else if (filter instanceof GPUImagePosterizeFilter) adjuster = new StepParam(this, (byte) 0);
        else if (filter instanceof GPUImageMonochromeFilter) adjuster = new UnitParam(this, (byte) 0);
        else if (filter instanceof GPUImageLevelsFilter) adjuster = new VerticalOffsetParam(this, (byte) 0);
    }

    public boolean canAdjust() {
        return adjuster != null;
    }

    /**
     * A progress of 50 on a RadiusAdjuster maps to (1 - 0) * 50 / 100 + 0 = 0.5 as the radius.
     * With no adjuster the call does nothing.
     */
    public void adjust(int progress) {
        if (adjuster != null) adjuster.applyProgress(progress);
    }
}
