package com.qualaria.nameart.editor;

import android.view.View;

final class ClickListener implements View.OnClickListener {
    private FilterPanel target;

    ClickListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public final void onClick(View view) {
        // Any click on the attached view hides the filter panel.
        this.target.hide();
    }
}
