/*
 * Receives the typeface of the tapped FontAdapter row, on every tap.
 */
package com.qualaria.nameart.Core.adapter;

import android.graphics.Typeface;

public interface TypefaceListener {
    void onTypefaceSelected(Typeface typeface);
}
