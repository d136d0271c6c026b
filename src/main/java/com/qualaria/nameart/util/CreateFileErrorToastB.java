/*
 * Runnable that shows the same short "Create File Error" toast; saveToTempAndGetPath posts it
 * through runOnUiThread when tempDir cannot be created.
 */
package com.qualaria.nameart.util;

import android.app.Activity;
import android.widget.Toast;

final class CreateFileErrorToastB implements Runnable {
    private Activity activity;

    CreateFileErrorToastB(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "Create File Error", Toast.LENGTH_SHORT).show();
    }
}
