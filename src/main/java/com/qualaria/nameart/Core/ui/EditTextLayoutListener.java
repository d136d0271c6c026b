package com.qualaria.nameart.Core.ui;

import android.view.View;
import android.widget.LinearLayout;

final class EditTextLayoutListener implements View.OnClickListener {
    final EditTextArtActivity activity;

    EditTextLayoutListener(EditTextArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The new wrap size only takes effect on the next layout pass. The capture therefore waits
        // for a layout change, and each click adds another listener. Each listener removes itself
        // when it runs, and only the first one saves and finishes.
        activity.textInput.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        activity.textInput
                .addOnLayoutChangeListener(new EditTextLayoutChangeListener(this));
    }
}
