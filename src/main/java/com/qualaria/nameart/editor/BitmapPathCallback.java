/*
 * Decodes the image file at a selected path and shows the bitmap in the frame editor's imageSrc
 * view, replacing whatever it showed before.
 */
package com.qualaria.nameart.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

final class BitmapPathCallback implements PathCallback {
    private FrameEditor owner;

    BitmapPathCallback(FrameEditor frameEditor){
        owner = frameEditor;
    }

    @Override
    public final void onPathSelected(String path) {
        Bitmap selectedBitmap = BitmapFactory.decodeFile(path);
        owner.imageSrc.setImageBitmap(selectedBitmap);
    }

}
