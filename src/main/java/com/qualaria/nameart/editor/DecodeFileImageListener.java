/*
 * Receives a chosen image path, decodes that file with BitmapFactory.decodeFile and shows the
 * resulting bitmap in the editor's imageSrc view.
 */
package com.qualaria.nameart.editor;

import android.graphics.BitmapFactory;

final class DecodeFileImageListener implements PathCallback {
    private PhotoEditor2 owner;

    DecodeFileImageListener(PhotoEditor2 editor) {
        this.owner = editor;
    }

    @Override
    public final void onPathSelected(String imagePath) {
        this.owner.imageSrc.setImageBitmap(BitmapFactory.decodeFile(imagePath));
    }
}
