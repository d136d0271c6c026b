package com.qualaria.nameart.editor;

import android.view.View;

/**
 * Attached to the style panel's close button and hides the panel through hidePanel.
 */
final class StylePanelCloseListener implements View.OnClickListener {
    private StylePanel owner;

    StylePanelCloseListener(StylePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.hidePanel();
    }
}
