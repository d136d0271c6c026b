/*
 * Applies a colour chosen in the colour picker dialog. It stores the colour as the editor's
 * textColor, then uses it for the text input and the colour button background.
 */
package com.qualaria.nameart.Core.ui;

final class TextEditColorListener implements net.margaritov.preference.colorpicker.ColorPickerDialog.OnColorChangedListener {
    private TextEditActivity app;

    TextEditColorListener(TextEditActivity app) {
        this.app = app;
    }

    @Override
    public final void onColorChanged(int color) {
        this.app.textColor = color;
        this.app.textInput.setTextColor(this.app.textColor);
        this.app.colorButton.setBackgroundColor(this.app.textColor);
    }
}
