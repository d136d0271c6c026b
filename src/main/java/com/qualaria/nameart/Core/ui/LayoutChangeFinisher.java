/*
 * Runs when the text input's layout changes, after TextEditLayoutListener has set new layout
 * params. It hides the cursor, calls saveTextImage, sets RESULT_OK and finishes the text editor.
 */
package com.qualaria.nameart.Core.ui;

import android.app.Activity;
import android.view.View;

final class LayoutChangeFinisher implements View.OnLayoutChangeListener {
    private TextEditLayoutListener listener;

    LayoutChangeFinisher(TextEditLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.listener.activity.textInput.setCursorVisible(false);
        TextEditActivity.saveTextImage(this.listener.activity);
        // RESULT_OK is set before finish() so the caller receives it.
        this.listener.activity.setResult(Activity.RESULT_OK);
        this.listener.activity.finish();
    }
}
