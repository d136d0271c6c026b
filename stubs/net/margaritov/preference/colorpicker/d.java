// Stand-in for the colour picker library's OnColorChangedListener (net.margaritov.preference.colorpicker), under its shipped short name.
package net.margaritov.preference.colorpicker;

public interface d {
    /** Called with the picked ARGB colour. */
    void a(int color);
}
