/*
 * Applies a selected typeface straight to the text view; this listener stores it nowhere else, so
 * the view itself holds the current font.
 */
package com.qualaria.nameart.Core.ui;

import android.graphics.Typeface;

import com.qualaria.nameart.Core.adapter.TypefaceListener;

final class TypefaceChangeListener implements TypefaceListener
{
    private EditTextArtActivity activity;

    TypefaceChangeListener(EditTextArtActivity textArtActivity)
    {
        activity = textArtActivity;
    }

    @Override
    public final void onTypefaceSelected(Typeface typeface)
    {
        activity.textView.setTypeface(typeface);
    }
}
