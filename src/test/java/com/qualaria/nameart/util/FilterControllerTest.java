/*
 * Checks that FilterController finds an adjuster matching each GPUImage filter type and converts
 * one progress value into that filter's own parameter range. param reads the resulting parameter
 * back by reflection, and adjusted wraps a filter, applies one progress value and returns the
 * controller. The controller writes into the filter instance it was given, so each assertion
 * inspects the filter object the test created.
 */
package com.qualaria.nameart.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTransformFilter;

@RunWith(RobolectricTestRunner.class)
public class FilterControllerTest {
    /** Reads a filter's private parameter (the library keeps no getter for most of them). */
    public static float param(Object filter, String name) throws Exception {
        // The loop has no end condition: it climbs the class chain until the field is found,
        // because parameters such as lineSize are declared on a superclass of the filter, and it
        // rethrows NoSuchFieldException only after Object has been searched too.
        for (Class<?> c = filter.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                // Going through Number lets int parameters such as colorLevels be read as well as
                // float ones.
                return ((Number) f.get(filter)).floatValue();
            } catch (NoSuchFieldException e) {
                if (c == Object.class) throw e;
            }
        }
    }

    static FilterController adjusted(GPUImageFilter filter, int progress) {
        FilterController controller = new FilterController(filter);
        controller.adjust(progress);
        return controller;
    }

    @Test
    public void picksTheFiltersAdjusterAndMapsProgressIntoItsRange() throws Exception {
        GPUImageHueFilter hue = new GPUImageHueFilter();
        assertTrue(adjusted(hue, 25).canAdjust());
        // Progress 25 gives a hue of 90, a quarter of a full 360-degree turn.
        assertEquals(90, param(hue, "hue"), 0.001);

        GPUImageHighlightShadowFilter light = new GPUImageHighlightShadowFilter();
        adjusted(light, 40);
        // Progress 40 sets both shadows and highlights to 0.4.
        assertEquals(0.4f, param(light, "shadows"), 0.001);
        assertEquals(0.4f, param(light, "highlights"), 0.001);

        GPUImagePosterizeFilter posterize = new GPUImagePosterizeFilter();
        adjusted(posterize, 50);
        // Progress 50 gives 25 colour levels.
        assertEquals(25, param(posterize, "colorLevels"), 0);

        GPUImageSobelEdgeDetectionFilter sketch = new GPUImageSobelEdgeDetectionFilter();
        adjusted(sketch, 60);
        // The Sobel filter is a group; the line size sits on its second member, and progress 60
        // gives 3.
        assertEquals(3, param(sketch.getFilters().get(1), "lineSize"), 0.001);

        GPUImageTransformFilter rotate = new GPUImageTransformFilter();
        adjusted(rotate, 25);
        float[] quarterTurn = new float[16];
        // The expected matrix is built with the same Android call for a 90-degree turn about the z
        // axis, so progress 25 must rotate the transform a quarter turn.
        android.opengl.Matrix.setRotateM(quarterTurn, 0, 90, 0, 0, 1);
        assertArrayEquals(quarterTurn, rotate.getTransform3D(), 0.0001f);

        // A plain GPUImageFilter has no adjuster, and adjust must still be callable on it without
        // throwing.
        assertFalse(adjusted(new GPUImageFilter(), 50).canAdjust());
    }
}
