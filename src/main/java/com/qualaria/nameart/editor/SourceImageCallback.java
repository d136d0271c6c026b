/*
 * Stores a chosen image path on the OverlayEditor and shows the decoded file in its image view.
 * imagePath is updated before decoding, whatever the decode returns.
 */
package com.qualaria.nameart.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

final class SourceImageCallback implements PathCallback {
    private OverlayEditor editor;
    SourceImageCallback(OverlayEditor overlayEditor){
        editor = overlayEditor;
    }

    @Override
    public final void onPathSelected(String path) {
        editor.imagePath = path;
        Bitmap imageBitmap = BitmapFactory.decodeFile(path);
        editor.imageView.setImageBitmap(imageBitmap);
    }

}
