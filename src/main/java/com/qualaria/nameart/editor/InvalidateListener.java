/*
 * Lets the overlay ask for a redraw of the OverlayEditor's drawing container. postInvalidate
 * queues the redraw, so it may be called from any thread.
 */
package com.qualaria.nameart.editor;

import com.qualaria.nameart.View.customView.overlay.InvalidateCallback;

final class InvalidateListener implements InvalidateCallback {
    private OverlayEditor editor;

    InvalidateListener(OverlayEditor overlayEditor){
        editor = overlayEditor;
    }

    @Override
    public final void invalidateView() {
        this.editor.drawingContainer.postInvalidate();
    }
}
