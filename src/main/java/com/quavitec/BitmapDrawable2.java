/*
 * Draws one bitmap at the canvas origin and reports the bitmap's pixel size as both its intrinsic
 * and its minimum size. Alpha and color filter are passed to a single Paint that has dithering and
 * bitmap filtering turned on. Opacity is always reported as translucent.
 */
package com.quavitec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class BitmapDrawable2 extends Drawable {

    private Bitmap bitmap;
    private Paint paint;

    public BitmapDrawable2(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.paint = new Paint();
        this.paint.setDither(true);
        this.paint.setFilterBitmap(true);
    }

    @Override
    public final void draw(Canvas canvas) {
      // The bitmap is drawn at 0,0 with no scaling and the bounds are never read, so in a larger
      // area it only covers the top-left corner.
      canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public final int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public final int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public final int getMinimumWidth() {
        return bitmap.getWidth();
    }

    @Override
    public final int getMinimumHeight() {
        return bitmap.getHeight();
    }
}
