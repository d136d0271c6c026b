/*
 * What an overlay needs in order to be drawn, placed and checked for fit; in GlowDrawable, its
 * Drawable methods provide draw and setBounds.
 */
package com.qualaria.nameart.View.customView.overlay;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OverlayItem {
  void draw(Canvas canvas);
  void setBounds(int left, int top, int right, int bottom);
  float getHeight();
  float getWidth();
  boolean fitsWithin(RectF rect);
  void setOffset(float offsetX, float offsetY);
}
