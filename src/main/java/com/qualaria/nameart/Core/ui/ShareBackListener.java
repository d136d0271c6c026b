/*
 * Routes the back view's click through ShareActivity.onBackPressed rather than calling finish
 * directly.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class ShareBackListener implements View.OnClickListener {
    private ShareActivity activity;

    ShareBackListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
