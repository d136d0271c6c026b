/*
 * Applies a picked shadow colour: stores it, paints shadowColorButton with it, and rebuilds the
 * text shadow from the stored radius and offsets.
 */
package com.qualaria.nameart.Core.ui;

final class ShadowColorPickerListener implements net.margaritov.preference.colorpicker.ColorPickerDialog.OnColorChangedListener
{
    private EditTextArtActivity activity;

    ShadowColorPickerListener(EditTextArtActivity editTextArtActivity)
    {
        activity = editTextArtActivity;
    }

    @Override
    public final void onColorChanged(int color)
    {
        activity.shadowColor = color;
        activity.shadowColorButton.setBackgroundColor(activity.shadowColor);
        // Each value is divided by 3 in int arithmetic before the float cast, so a radius of 10
        // gives 3.0f, not 3.33f.
        activity.textView.setShadowLayer((float) (activity.shadowRadius / 3), (float) (activity.shadowDx / 3), (float) (activity.shadowDy / 3), activity.shadowColor);
    }
}
