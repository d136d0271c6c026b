/*
 * Applies the color chosen in the picker dialog as the border view's border color, then
 * invalidates so the change is drawn at once.
 */
package com.qualaria.nameart.Core.ui;

final class ColorPickedListener implements net.margaritov.preference.colorpicker.ColorPickerDialog.OnColorChangedListener {
    private BlureActivity activity;

    ColorPickedListener(BlureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorChanged(int color) {
        this.activity.borderView.borderColor = color;
        this.activity.borderView.invalidate();
    }
}
