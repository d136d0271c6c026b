/*
 * Shows the image at a selected file path in PhotoEditor2's imageSrc, decoding it again with
 * BitmapFactory.decodeFile on every callback.
 */
package com.qualaria.nameart.editor;

import android.graphics.BitmapFactory;

final class DecodeImageListener implements PathCallback {
    private PhotoEditor2 owner;

    DecodeImageListener(PhotoEditor2 editor) {
        this.owner = editor;
    }

    @Override
    public final void onPathSelected(String imagePath) {
        this.owner.imageSrc.setImageBitmap(BitmapFactory.decodeFile(imagePath));
    }
}
