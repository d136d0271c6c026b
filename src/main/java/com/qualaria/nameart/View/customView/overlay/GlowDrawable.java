/*
 * Draws a bitmap with an outer glow behind it. The constructor builds the glow once by extracting
 * the bitmap's alpha through a paint with a 5-pixel outer blur. While glowEnabled is set, draw
 * first paints that glow stretched into the drawable's bounds and then draws the bitmap on top. As
 * an OverlayItem, it reports its intrinsic size and checks whether a rectangle fits against the
 * stored offsets.
 */
package com.qualaria.nameart.View.customView.overlay;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

public final class GlowDrawable extends BitmapDrawable implements OverlayItem {
  private float offsetX = 0.0f;
  private float offsetY = 0.0f;
  private boolean glowEnabled = true;
  private Bitmap glowBitmap;
  private Rect bounds = new Rect();
  private BlurMaskFilter blurFilter = new BlurMaskFilter(5.0F, BlurMaskFilter.Blur.OUTER);
  private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public GlowDrawable(Resources resources, Bitmap bitmap) {
    super(resources, bitmap);
    this.paint.setMaskFilter(blurFilter);
    int[] offsetXY = new int[2];
    // The outer blur makes the extracted mask larger than the bitmap. Because draw scales it into
    // the same bounds, the glow is shrunk to fit.
    this.glowBitmap = this.getBitmap().extractAlpha(this.paint, offsetXY);
  }

  @Override
  public final void draw(Canvas canvas) {
    if (this.glowEnabled) {
      // The bounds are copied into a reused field, so draw allocates nothing.
      this.copyBounds(this.bounds);
      canvas.drawBitmap(this.glowBitmap, (Rect) null, this.bounds, (Paint) null);
    }

    super.draw(canvas);
  }

  public final void disableGlow(boolean disable) {
    this.glowEnabled = false;
    this.invalidateSelf();
  }

  @Override
  public final boolean fitsWithin(RectF rect) {
    // A rectangle fits only if both of its sides reach the offsets: with offsets of 30 and 30, a
    // 40 by 25 rectangle fails.
    return rect.width() >= this.offsetX && rect.height() >= this.offsetY;
  }

  @Override
  public final void setOffset(float offsetX, float offsetY) {
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }

  @Override
  public final float getWidth() {
    return (float) this.getIntrinsicWidth();
  }

  @Override
  public final float getHeight() {
    return (float) this.getIntrinsicHeight();
  }
}
