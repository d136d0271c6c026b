/*
 * Lists the effects offered by StickerData and builds a fresh GPUImage filter for a chosen one.
 * getFilterItems pairs each constant's label with the constant, and createFilter turns that
 * constant back into a filter that FilterController can wrap. Each of the 17 constants other than
 * NORMAL yields a filter class that FilterController has an adjuster check for.
 */
package com.qualaria.nameart.util;

import android.content.Context;

import java.util.ArrayList;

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
 * The named effects of the effects screen and the GPUImage filter of each.
 */
public final class FilterFactory {
    /**
     * Builds a new list on each call in the enum's declaration order, so item n holds the constant
     * with ordinal n and its shown label.
     */
    public static ArrayList<NamedItem> getFilterItems() {
        ArrayList<NamedItem> items = new ArrayList<NamedItem>();
        for (StickerData data : StickerData.values()) {
            items.add(new NamedItem(data.label, data));
        }
        return items;
    }

    /**
     * Returns a new instance on every call, so callers never share a filter; a null data throws
     * NullPointerException at the switch.
     */
    public static GPUImageFilter createFilter(Context context, StickerData data) {
        switch (data) {
            // NORMAL gets the base pass-through filter, which FilterController gives no adjuster.
            case NORMAL: return new GPUImageFilter();
            case SEPIA: return new GPUImageSepiaToneFilter();
            case SATURATION: return new GPUImageSaturationFilter();
            case HUE: return new GPUImageHueFilter();
            case WHITE_BALANCE: return new GPUImageWhiteBalanceFilter();
            case RGB: return new GPUImageRGBFilter();
            case MONOCHROME: return new GPUImageMonochromeFilter();
            case HIGHLIGHT_SHADOW: return new GPUImageHighlightShadowFilter();
            case LEVELS: return new GPUImageLevelsFilter();
            case SHARPEN: return new GPUImageSharpenFilter();
            case VIGNETTE: return new GPUImageVignetteFilter();
            case POSTERIZE: return new GPUImagePosterizeFilter();
            case PIXELATION: return new GPUImagePixelationFilter();
            case SOBEL_EDGE_DETECTION: return new GPUImageSobelEdgeDetectionFilter();
            case OPACITY: return new GPUImageOpacityFilter();
            case SPHERE_REFRACTION: return new GPUImageSphereRefractionFilter();
            case SWIRL: return new GPUImageSwirlFilter();
            case TRANSFORM: return new GPUImageTransformFilter();
            // Reached only by a constant with no case above, which then yields null for the caller
            // to handle.
            default: return null;
        }
    }
}
