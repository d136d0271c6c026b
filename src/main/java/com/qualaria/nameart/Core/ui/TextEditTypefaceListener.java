/*
 * Applies a typeface chosen through TypefaceListener to the text editor's input field. Only the
 * input's typeface changes.
 */
package com.qualaria.nameart.Core.ui;

import android.graphics.Typeface;

import com.qualaria.nameart.Core.adapter.TypefaceListener;

final class TextEditTypefaceListener implements TypefaceListener {
    private TextEditActivity app;

    TextEditTypefaceListener(TextEditActivity app) {
        this.app = app;
    }

    @Override
    public final void onTypefaceSelected(Typeface typeface) {
        this.app.textInput.setTypeface(typeface);
    }
}
