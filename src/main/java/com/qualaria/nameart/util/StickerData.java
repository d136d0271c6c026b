package com.qualaria.nameart.util;

/**
 * The effect types the effects screen offers, each with its shown name.
 */
public enum StickerData {
    NORMAL("Normal"), SEPIA("Sepia"), SATURATION("Saturation"), HUE("Hue"), WHITE_BALANCE("Warmth"), RGB("Red"),
    MONOCHROME("Monochrome"), HIGHLIGHT_SHADOW("Light"), LEVELS("Levels"), SHARPEN("Sharpen"), VIGNETTE("Vignette"),
    POSTERIZE("Posterize"), PIXELATION("Pixel"), SOBEL_EDGE_DETECTION("Sketch"), OPACITY("Fade"),
    SPHERE_REFRACTION("Sphere"), SWIRL("Swirl"), TRANSFORM("Rotate");

    final String label;

    StickerData(String label) {
        this.label = label;
    }
}
