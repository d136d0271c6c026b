/*
 * Keeps a reference to the category screen only so that a tap can finish it, removing it from the
 * back stack.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

/**
 * Back button of CategoryFramesActivity: closes the screen.
 */
final class CategoryBackClickListener implements View.OnClickListener {
    private CategoryFramesActivity activity;

    CategoryBackClickListener(CategoryFramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
