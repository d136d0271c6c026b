package com.qualaria.nameart.editor;

import android.graphics.Bitmap;
import android.view.View;

import com.qualaria.nameart.util.ImageUtils;

final class FilterImageLoader implements PathCallback {
    private PhotoEditor target;

    FilterImageLoader(PhotoEditor editor) {
        this.target = editor;
    }

    @Override
    public final void onPathSelected(String path) {
        PhotoEditor editor = this.target;
        editor.filterImage.setVisibility(View.VISIBLE);
        Bitmap bitmap = ImageUtils.loadRotatedBitmap(path);
        editor.photoView.getWidth();
        editor.photoView.getHeight();
        bitmap = ImageUtils.scaleBitmap(bitmap, editor.photoView.getWidth(), editor.photoView.getHeight());
        // filterWidth takes the scaled bitmap's width, so it follows the size fitted to photoView
        // rather than the file's own size.
        editor.filterWidth = bitmap.getWidth();
        bitmap.getHeight();
        editor.filterImage.setImageBitmap(bitmap);
    }
}
