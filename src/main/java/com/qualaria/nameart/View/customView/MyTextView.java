/*
 * A plain TextView subclass that supplies the code and layout-inflation constructors and adds no
 * behaviour of its own.
 */
package com.qualaria.nameart.View.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view, usable in layouts.
 */
public class MyTextView extends TextView {
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
