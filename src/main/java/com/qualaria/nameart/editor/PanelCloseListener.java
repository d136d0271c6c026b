/*
 * Click handler that closes its ThumbnailPanel through hidePanel, which animates only if the panel
 * was visible.
 */
package com.qualaria.nameart.editor;

import android.view.View;

final class PanelCloseListener implements View.OnClickListener {
    private ThumbnailPanel owner;

    PanelCloseListener(ThumbnailPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.hidePanel();
    }
}
