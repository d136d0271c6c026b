/*
 * Decodes the image file at the selected path without any decode options and shows it in the
 * editor's photoView, with no scaling or rotation step.
 */
package com.qualaria.nameart.editor;

import android.graphics.BitmapFactory;

final class FileImageLoader implements PathCallback {
    private PhotoEditor target;

    FileImageLoader(PhotoEditor editor) {
        this.target = editor;
    }

    @Override
    public final void onPathSelected(String path) {
        this.target.photoView.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
