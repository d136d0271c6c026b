package com.qualaria.nameart.Core.ui;

import android.view.View;

/**
 * Closes the text editor without setting a result or calling saveTextImage.
 */
final class TextEditCloseListener implements View.OnClickListener {
    private TextEditActivity app;

    TextEditCloseListener(TextEditActivity app) {
        this.app = app;
    }

    @Override
    public final void onClick(View v) {
        this.app.finish();
    }
}
