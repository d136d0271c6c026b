/*
 * Runs once after the photo view's first layout. It scales the photo to the view width, resizes
 * the photo, filter and overlay views to the resulting height, and then unregisters itself.
 */
package com.qualaria.nameart.editor;

import android.view.ViewTreeObserver;

import com.qualaria.nameart.util.ImageUtils;

final class PhotoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private PhotoEditor editor;

    PhotoLayoutListener(PhotoEditor editor) {
        super();
        this.editor = editor;
    }

    public final void onGlobalLayout() {
        int imageHeight = PhotoEditor.fitImageToWidth(this.editor);
        PhotoEditor.resizeToScreenWidth(this.editor, imageHeight);
        ImageUtils.removeLayoutListener(this.editor.photoView, this);
    }
}
