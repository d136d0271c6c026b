package com.qualaria.nameart.Core.ui;

import android.app.Activity;
import android.view.View;

final class EditTextLayoutChangeListener implements View.OnLayoutChangeListener {
    private EditTextLayoutListener listener;

    EditTextLayoutChangeListener(EditTextLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * Cursor and background are cleared before saveTextImage runs. The activity then returns
     * RESULT_OK and closes on this first layout change.
     */
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        if (listener.activity.isFinishing()) return;
        listener.activity.textInput.setCursorVisible(false);
        listener.activity.textInput.setBackgroundColor(0);
        EditTextArtActivity.saveTextImage(listener.activity);
        listener.activity.setResult(Activity.RESULT_OK);
        listener.activity.finish();
    }

}
