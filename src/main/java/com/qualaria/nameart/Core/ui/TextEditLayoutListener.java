package com.qualaria.nameart.Core.ui;

import android.view.View;
import android.widget.LinearLayout;

final class TextEditLayoutListener implements View.OnClickListener {
    final TextEditActivity activity;

    TextEditLayoutListener(TextEditActivity app) {
        this.activity = app;
    }

    @Override
    public final void onClick(View v) {
        // Shrink the input to its content and finish once the new layout is done
        this.activity.textInput.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The listener is added after the new params, so it fires on the
        // layout pass that applies them.
        this.activity.textInput.addOnLayoutChangeListener(new LayoutChangeFinisher(this));
    }
}
