/*
 * Passes the overlay's redraw requests on to the PhotoEditor's drawing container through
 * postInvalidate, which queues the redraw and works from any thread.
 */
package com.qualaria.nameart.editor;

import com.qualaria.nameart.View.customView.overlay.InvalidateCallback;

final class PhotoInvalidateListener implements InvalidateCallback {

    private PhotoEditor editor;

    PhotoInvalidateListener(PhotoEditor editor) {
        super();
        this.editor = editor;
    }

    @Override
    public final void invalidateView() {
        this.editor.drawingContainer.postInvalidate();
    }
}
