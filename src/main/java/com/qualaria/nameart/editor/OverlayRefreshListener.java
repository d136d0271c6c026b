/*
 * Each time the settle callback fires, passes the editor to the static
 * PhotoEditor.syncFilterMatrix, which does all the work.
 */
package com.qualaria.nameart.editor;

import com.qualaria.nameart.View.customView.OnSettleListener;

final class OverlayRefreshListener implements OnSettleListener {
    private PhotoEditor target;

    OverlayRefreshListener(PhotoEditor editor) {
        this.target = editor;
    }

    @Override
    public final void onSettle() {
        PhotoEditor.syncFilterMatrix(this.target);
    }
}
