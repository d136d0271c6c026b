/*
 * Applies a colour chosen in the colour picker dialog exactly as TextColorListener applies a
 * tapped one: textColor, the text view and colorButton all take the new value.
 */
package com.qualaria.nameart.Core.ui;

final class TextColorPickerListener implements net.margaritov.preference.colorpicker.ColorPickerDialog.OnColorChangedListener
{
    private EditTextArtActivity activity;

    TextColorPickerListener(EditTextArtActivity editTextArtActivity)
    {
        activity = editTextArtActivity;
    }

    @Override
    public final void onColorChanged(int color)
    {
        activity.textColor = color;
        activity.textView.setTextColor(activity.textColor);
        activity.colorButton.setBackgroundColor(activity.textColor);
    }
}
