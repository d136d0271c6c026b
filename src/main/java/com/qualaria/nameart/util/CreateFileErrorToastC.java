package com.qualaria.nameart.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows the file-creation error and is posted through runOnUiThread by saveTempImage.
 */
final class CreateFileErrorToastC implements Runnable {
    private Activity activity;

    CreateFileErrorToastC(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "Create File Error", Toast.LENGTH_SHORT).show();
    }
}
