/*
 * Clears the PhotoEditor's overlay selection when the overlay reports a null view. A non-null view
 * causes no action.
 */
package com.qualaria.nameart.editor;

import com.qualaria.nameart.View.customView.SelectionClearedListener;
import com.qualaria.nameart.View.customView.StickerView;

final class PhotoSelectionListener implements SelectionClearedListener {
    private PhotoEditor editor;

    PhotoSelectionListener(PhotoEditor editor) {
        super();
        this.editor = editor;
    }

    @Override
    public final void onSelectionCleared(StickerView view) {
        if(view == null) {
            this.editor.clearOverlaySelection();
        }
    }
}
