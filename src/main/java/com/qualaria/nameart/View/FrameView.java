/*
 * Masks a zoomable photo. Without a mask, onDraw draws exactly as TouchImageView does. With one,
 * the photo goes into an offscreen layer and the mask into a second layer composited with DST_IN;
 * restoring to the first layer merges them, so the photo survives only where the mask is opaque
 * and is cleared where it is transparent.
 */
package com.qualaria.nameart.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.qualaria.nameart.View.customView.TouchImageView;

/**
 * A photo that zooms and pans like TouchImageView and shows only where the mask drawable is
 * opaque.
 */
public class FrameView extends TouchImageView {
    private Drawable mask;
    private Paint maskPaint = new Paint();

    public FrameView(Context context) {
        super(context);
        // DST_IN keeps the destination (the photo) and scales it by the source (mask) alpha.
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setPhotoUri(Uri uri) {
        this.setImageURI(uri);
    }

    public void setPhotoBitmap(Bitmap bitmap) {
        this.setImageBitmap(bitmap);
    }

    public void setMaskDrawable(Drawable mask) {
        this.mask = mask;
        this.invalidate();
    }

    /** Fits the photo to the view again. */
    public void resetPhoto() {
        this.setImageDrawable(this.getDrawable());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(this.mask == null) {
            super.onDraw(canvas);
            return;
        }

        int layer = canvas.saveLayer(0, 0, this.getWidth(), this.getHeight(), null);
        super.onDraw(canvas);
        canvas.saveLayer(0, 0, this.getWidth(), this.getHeight(), this.maskPaint);
        // The mask is stretched over the full view on every draw, so it follows size changes.
        this.mask.setBounds(0, 0, this.getWidth(), this.getHeight());
        this.mask.draw(canvas);
        canvas.restoreToCount(layer);
    }
}
