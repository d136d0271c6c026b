// Stand-in for the colour picker library's ColorPickerDialog (net.margaritov.preference.colorpicker), under its shipped short name.
package net.margaritov.preference.colorpicker;

import android.content.Context;

public class b extends ColorPickerDialog {
    public b(Context context, int initialColor) {
        super(context, initialColor);
    }
}
