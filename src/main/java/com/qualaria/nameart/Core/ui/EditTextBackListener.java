/*
 * Handles back on the text editor. If textInput holds any characters, showSaveDialog asks first;
 * with empty input the activity simply finishes.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class EditTextBackListener implements View.OnClickListener {
    private EditTextArtActivity activity;

    EditTextBackListener(EditTextArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.textInput.getText().toString().length() > 0) {
            activity.showSaveDialog();
        } else {
            activity.finish();
        }
    }
}
