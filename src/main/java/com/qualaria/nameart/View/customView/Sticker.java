/*
 * Holds one drawable placed on a StickerLayerView with a center, separate x and y scales, a
 * rotation in radians and a cached axis-aligned box derived from them. place sizes and centers the
 * item on its first call and afterwards pulls its scale and position back within limits;
 * setTransform is the guarded path for gestures and buttons, refusing any box that keeps less than
 * 20 pixels inside the view. The owner's fields (removeRequested, dragEnabled, cornerStyle, corner
 * sizes, border colour) steer placement and drawing and are read at the moment place or draw runs.
 * draw renders the drawable rotated about the box center, plus an optional outline or corner
 * frame.
 */
package com.qualaria.nameart.View.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

public final class Sticker {
   /**
    * Center and scales are the source of truth; the box fields are recomputed from them as half
    * the intrinsic bitmap size times the scale.
    */
   float centerX;
   float centerY;
   float scaleX;
   float scaleY;
   /**
    * Cached unrotated bounds in view pixels, changed only when a transform is committed, and used
    * for hit testing, drawing and the off-screen checks in place.
    */
   private float left;
   private float top;
   private float right;
   private float bottom;
   /**
    * Radians; draw converts to degrees with 180/π.
    */
   float rotation;
   private int bitmapWidth;
   private int bitmapHeight;
   private int viewWidth;
   private int viewHeight;
   /**
    * selected draws a white outline; cornersVisible replaces that outline with the owner's corner
    * frame.
    */
   boolean selected;
   boolean cornersVisible;
   private StickerLayerView owner;
   private Drawable drawable;
   private Drawable closeIcon;
   private boolean firstLayout;
   /**
    * Makes initSize use the screen width, and place use a fixed 2.5 scale on the first layout.
    */
   private boolean fullWidth;

   /**
    * Sizes are read at once so the item has a view size before place runs; the transform fields
    * stay at zero until place.
    */
   public Sticker(StickerLayerView stickerView, Drawable drawable, boolean fullWidth) {
      this.owner = stickerView;
      this.drawable = drawable;
      this.firstLayout = true;
      this.fullWidth = fullWidth;
      this.initSize();
   }

   /**
    * Falls back to the drawable's intrinsic width while the owner's width is zero or negative;
    * viewHeight has no such fallback and may be zero. fullWidth requires the owner's context to be
    * an Activity, as it is cast for the screen width lookup.
    */
   private void initSize() {
      if(this.owner.viewWidth <= 0) {
         this.viewWidth = this.drawable.getIntrinsicWidth();
      } else {
         this.viewWidth = this.owner.viewWidth;
      }

      if(this.fullWidth) {
         this.viewWidth = ImageUtils.getScreenWidth((Activity)this.owner.context);
      }

      this.viewHeight = this.owner.viewHeight;
   }

   /**
    * Must run before draw, since it loads the bitmap size and sets the box that draw and
    * containsPoint use; later calls re-clamp instead of re-centering.
    */
   public final void place(Context context) {
      this.initSize();
      this.closeIcon = context.getResources().getDrawable(R.drawable.ic_close_circle_grey);
      this.closeIcon.getIntrinsicWidth();
      this.closeIcon.getIntrinsicHeight();
      this.bitmapWidth = this.drawable.getIntrinsicWidth();
      this.bitmapHeight = this.drawable.getIntrinsicHeight();
      float minScale;
      float maxX;
      float maxY;
      if(this.firstLayout) {
         // First placement: center the item in the view
         if(!this.fullWidth) {
            maxX = (float)(this.viewWidth / 2);
            maxY = (float)(this.viewHeight / 2);
            if(!this.owner.removeRequested) {
               // Integer division: with viewWidth 1080 and bitmapWidth 200, 540 / 200 gives scale
               // 2.0, not 2.7; a bitmap wider than half the view keeps scale 1.
               if(this.viewWidth / 2 > this.bitmapWidth) {
                  minScale = (float)(this.viewWidth / 2 / this.bitmapWidth);
               } else {
                  minScale = 1.0F;
               }
            } else if(this.owner.dragEnabled) {
               // Cover scale, the larger ratio that makes the item exceed the view by 5% on an
               // axis. For a 1000x800 view and a 500x500 bitmap, height gives 1.68 and width 2.1,
               // so width wins and gets an extra 0.2, giving 2.3.
               minScale = (float)this.viewHeight * 1.05F / (float)this.bitmapHeight;
               if(minScale < (float)this.viewWidth * 1.05F / (float)this.bitmapWidth) {
                  minScale = (float)this.viewWidth * 1.05F / (float)this.bitmapWidth + 0.2F;
               }
            } else {
               minScale = 1.0F;
            }

            // Cleared before resetTransform so every later place call takes the clamping branch.
            this.firstLayout = false;
            this.resetTransform(maxX, maxY, minScale, minScale, 0.0F);
         } else {
            // Full-width items skip the mode checks and always start at 2.5 times their intrinsic
            // size.
            maxX = (float)(this.viewWidth / 2);
            maxY = (float)(this.viewHeight / 2);
            this.firstLayout = false;
            this.resetTransform(maxX, maxY, 2.5F, 2.5F, 0.0F);
         }
      } else {
         float x = this.centerX;
         float y = this.centerY;
         float sx = this.scaleX;
         float sy = this.scaleY;
         // Same cover ratio as the first layout but without the extra 0.2, so an item whose scales
         // already reach it keeps them unchanged.
         if(this.owner.dragEnabled) {
            minScale = (float)this.viewHeight * 1.05F / (float)this.bitmapHeight;
            if(minScale < (float)this.viewWidth * 1.05F / (float)this.bitmapWidth) {
               minScale = (float)this.viewWidth * 1.05F / (float)this.bitmapWidth;
            }
         } else {
            minScale = 1.0F;
         }

         // If either axis falls short, both are set to the cover scale, so a stretched item
         // becomes uniform again.
         if(sx < minScale || sy < minScale) {
            sx = minScale;
            sy = minScale;
         }

         // Uses the box from the last committed transform: a box beyond the 20-pixel margin has
         // its center moved to 20 pixels from that edge.
         if(this.right < 20.0F) {
            x = 20.0F;
         } else if(this.left > (float)this.viewWidth - 20.0F) {
            x = (float)this.viewWidth - 20.0F;
         }

         if(this.bottom < 20.0F) {
            y = 20.0F;
         } else if(this.top > (float)this.viewHeight - 20.0F) {
            y = (float)this.viewHeight - 20.0F;
         }

         // Passing 0 clears any rotation the user applied; if setTransform refuses, the previous
         // transform stays.
         this.setTransform(x, y, sx, sy, 0.0F);
      }

   }

   /**
    * Used after the drawable changes: re-reads view and bitmap sizes and re-applies the current
    * transform, so the box follows the new bitmap size at the same center and scale. If that box
    * would leave the view, setTransform refuses and the old box stays.
    */
   public final void refresh() {
      this.initSize();
      this.bitmapWidth = this.drawable.getIntrinsicWidth();
      this.bitmapHeight = this.drawable.getIntrinsicHeight();
      this.setTransform(this.centerX, this.centerY, this.scaleX, this.scaleY, this.rotation);
   }

   /**
    * Drops both drawables; draw dereferences drawable, so it must not run on a released item.
    */
   public final void release() {
      this.drawable = null;
      this.closeIcon = null;
   }

   /**
    * Bit 2 of the owner's modeFlags takes separate x and y scales from the gesture; otherwise both
    * axes get the single uniform scale. Returns setTransform's verdict, false meaning nothing
    * changed.
    */
   public final boolean applyGesture(GestureState gestureState) {
      return this.setTransform(gestureState.getX(), gestureState.getY(), (this.owner.modeFlags & 2) != 0?gestureState.getScaleX():gestureState.getScale(), (this.owner.modeFlags & 2) != 0?gestureState.getScaleY():gestureState.getScale(), gestureState.getAngle());
   }

   /**
    * Computes the candidate box first and commits all nine fields together only when the box keeps
    * at least 20 pixels of overlap with the view on both axes; otherwise nothing changes and false
    * is returned. Half sizes use integer division, so a 101-pixel bitmap at scale 2 gives half
    * width 100. Example: view 1000 wide, bitmap 200 at scale 1, center 1000 gives left 900,
    * accepted since 900 ≤ 980; center 1090 gives left 990 and is refused.
    */
   final boolean setTransform(float centerX, float centerY, float scaleX, float scaleY, float rotation) {
      float halfWidth = (float)(this.bitmapWidth / 2) * scaleX;
      float halfHeight = (float)(this.bitmapHeight / 2) * scaleY;
      float left = centerX - halfWidth;
      float top = centerY - halfHeight;
      float right = centerX + halfWidth;
      float bottom = centerY + halfHeight;
      // Reject transforms that would push the item almost entirely out of the view
      if(left > (float)this.viewWidth - 20.0F) {
         return false;
      } else if(right < 20.0F) {
         return false;
      } else if(top > (float)this.viewHeight - 20.0F) {
         return false;
      } else if(bottom < 20.0F) {
         return false;
      } else {
         this.centerX = centerX;
         this.centerY = centerY;
         this.scaleX = scaleX;
         this.scaleY = scaleY;
         this.rotation = rotation;
         this.left = left;
         this.top = top;
         this.right = right;
         this.bottom = bottom;
         return true;
      }
   }

   /**
    * Commits the values without the margin check and zeroes the rotation; called only for the
    * first, centered placement, and always returns true.
    */
   private boolean resetTransform(float centerX, float centerY, float scaleX, float scaleY, float rotation) {
      float halfWidth = (float)(this.bitmapWidth / 2) * scaleX;
      float halfHeight = (float)(this.bitmapHeight / 2) * scaleY;
      this.centerX = centerX;
      this.centerY = centerY;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.rotation = 0.0F;
      this.left = centerX - halfWidth;
      this.top = centerY - halfHeight;
      this.right = centerX + halfWidth;
      this.bottom = centerY + halfHeight;
      return true;
   }

   /**
    * Tests the unrotated box with inclusive edges, so a rotated item is hit-tested as if it were
    * not rotated.
    */
   public final boolean containsPoint(float x, float y) {
      if(x >= this.left && x <= this.right) {
         return y < this.top?false:y <= this.bottom;
      } else {
         return false;
      }
   }

   /**
    * The drawable gets the box truncated to ints, and the canvas is rotated about the box center;
    * save and restore keep that rotation from carrying over to the next item drawn on the same
    * canvas.
    */
   public final void draw(Canvas canvas) {
      canvas.save();
      float px = (this.right + this.left) / 2.0F;
      float py = (this.bottom + this.top) / 2.0F;
      this.drawable.setBounds((int)this.left, (int)this.top, (int)this.right, (int)this.bottom);
      canvas.translate(px, py);
      canvas.rotate(this.rotation * 180.0F / 3.1415927F);
      canvas.translate(-px, -py);
      this.drawable.draw(canvas);
      // Plain outline only for a selected item without corners, and hidden while removal is
      // requested.
      if(this.selected && !this.cornersVisible && !this.owner.removeRequested) {
         Paint paint = new Paint();
         paint.setColor(Color.rgb(255, 255, 255));
         paint.setStrokeWidth(2.0F);
         paint.setStyle(Paint.Style.STROKE);
         canvas.drawRect((float)((int)this.left), (float)((int)this.top), (float)((int)this.right), (float)((int)this.bottom), paint);
      }

      Paint paint;
      Path path;
      Path path2;
      Path path3;
      Path path4;
      if(this.cornersVisible) {
         // Style 1 fills four straight bands of thickness cornerLength along the top, left, bottom
         // and right edges, forming a frame inside the box; styles 2 and 3 slant each band's inner
         // edge by cornerOffset and differ only in which end of the left and right bands is wider;
         // any other style draws no frame.
         switch(this.owner.cornerStyle) {
         case 1:
            paint = new Paint();
            paint.setColor(this.owner.borderColor);
            paint.setStyle(Paint.Style.FILL);
            path = new Path();
            path.moveTo((float)((int)this.left), (float)((int)this.top));
            // cornerLength is added after truncating top, so with top 10.7 and cornerLength 30 the
            // band's lower edge lies at 40.
            path.lineTo((float)((int)this.left), (float)((int)this.top + this.owner.cornerLength));
            path.lineTo((float)((int)this.right), (float)((int)this.top + this.owner.cornerLength));
            path.lineTo((float)((int)this.right), (float)((int)this.top));
            path.lineTo((float)((int)this.left), (float)((int)this.top));
            path.close();
            path2 = new Path();
            path2.moveTo((float)((int)this.left), (float)((int)this.top));
            path2.lineTo((float)((int)this.left), (float)((int)this.bottom));
            path2.lineTo((float)((int)this.left + this.owner.cornerLength), (float)((int)this.bottom));
            path2.lineTo((float)((int)this.left + this.owner.cornerLength), (float)((int)this.top));
            path2.lineTo((float)((int)this.left), (float)((int)this.top));
            path2.close();
            path3 = new Path();
            path3.moveTo((float)((int)this.right), (float)((int)this.bottom));
            path3.lineTo((float)((int)this.right), (float)((int)this.bottom - this.owner.cornerLength));
            path3.lineTo((float)((int)this.left), (float)((int)this.bottom - this.owner.cornerLength));
            path3.lineTo((float)((int)this.left), (float)((int)this.bottom));
            path3.lineTo((float)((int)this.right), (float)((int)this.bottom));
            path3.close();
            path4 = new Path();
            path4.moveTo((float)((int)this.right), (float)((int)this.bottom));
            path4.lineTo((float)((int)this.right), (float)((int)this.top));
            path4.lineTo((float)((int)this.right - this.owner.cornerLength), (float)((int)this.top));
            path4.lineTo((float)((int)this.right - this.owner.cornerLength), (float)((int)this.bottom));
            path4.lineTo((float)((int)this.right), (float)((int)this.bottom));
            path4.close();
            canvas.drawPath(path, paint);
            canvas.drawPath(path2, paint);
            canvas.drawPath(path3, paint);
            canvas.drawPath(path4, paint);
            break;
         case 2:
            paint = new Paint();
            paint.setColor(this.owner.borderColor);
            paint.setStyle(Paint.Style.FILL);
            path = new Path();
            path.moveTo((float)((int)this.left), (float)((int)this.top));
            path.lineTo((float)((int)this.left), (float)((int)this.top + this.owner.cornerLength));
            // The top band is cornerOffset thicker at its right end: with 30 and 30 it is 30
            // pixels thick at the left and 60 at the right.
            path.lineTo((float)((int)this.right), (float)((int)this.top + this.owner.cornerOffset + this.owner.cornerLength));
            path.lineTo((float)((int)this.right), (float)((int)this.top));
            path.lineTo((float)((int)this.left), (float)((int)this.top));
            path.close();
            path2 = new Path();
            path2.moveTo((float)((int)this.left), (float)((int)this.top));
            path2.lineTo((float)((int)this.left), (float)((int)this.bottom));
            path2.lineTo((float)((int)this.left + this.owner.cornerLength), (float)((int)this.bottom));
            path2.lineTo((float)((int)this.left + this.owner.cornerOffset + this.owner.cornerLength), (float)((int)this.top));
            path2.lineTo((float)((int)this.left), (float)((int)this.top));
            path2.close();
            path3 = new Path();
            path3.moveTo((float)((int)this.right), (float)((int)this.bottom));
            path3.lineTo((float)((int)this.right), (float)((int)this.bottom - this.owner.cornerLength));
            path3.lineTo((float)((int)this.left), (float)((int)this.bottom - this.owner.cornerOffset - this.owner.cornerLength));
            path3.lineTo((float)((int)this.left), (float)((int)this.bottom));
            path3.lineTo((float)((int)this.right), (float)((int)this.bottom));
            path3.close();
            path4 = new Path();
            path4.moveTo((float)((int)this.right), (float)((int)this.bottom));
            path4.lineTo((float)((int)this.right), (float)((int)this.top));
            path4.lineTo((float)((int)this.right - this.owner.cornerLength), (float)((int)this.top));
            path4.lineTo((float)((int)this.right - this.owner.cornerOffset - this.owner.cornerLength), (float)((int)this.bottom));
            path4.lineTo((float)((int)this.right), (float)((int)this.bottom));
            path4.close();
            canvas.drawPath(path, paint);
            canvas.drawPath(path2, paint);
            canvas.drawPath(path3, paint);
            canvas.drawPath(path4, paint);
            break;
         case 3:
            paint = new Paint();
            paint.setColor(this.owner.borderColor);
            paint.setStyle(Paint.Style.FILL);
            path = new Path();
            path.moveTo((float)((int)this.left), (float)((int)this.top));
            path.lineTo((float)((int)this.left), (float)((int)this.top + this.owner.cornerLength));
            path.lineTo((float)((int)this.right), (float)((int)this.top + this.owner.cornerOffset + this.owner.cornerLength));
            path.lineTo((float)((int)this.right), (float)((int)this.top));
            path.lineTo((float)((int)this.left), (float)((int)this.top));
            path.close();
            path2 = new Path();
            path2.moveTo((float)((int)this.left), (float)((int)this.top));
            path2.lineTo((float)((int)this.left), (float)((int)this.bottom));
            // Here the left band is wider at the bottom, the reverse of style 2, and the right
            // band is wider at the top.
            path2.lineTo((float)((int)this.left + this.owner.cornerOffset + this.owner.cornerLength), (float)((int)this.bottom));
            path2.lineTo((float)((int)this.left + this.owner.cornerLength), (float)((int)this.top));
            path2.lineTo((float)((int)this.left), (float)((int)this.top));
            path2.close();
            path3 = new Path();
            path3.moveTo((float)((int)this.right), (float)((int)this.bottom));
            path3.lineTo((float)((int)this.right), (float)((int)this.bottom - this.owner.cornerLength));
            path3.lineTo((float)((int)this.left), (float)((int)this.bottom - this.owner.cornerOffset - this.owner.cornerLength));
            path3.lineTo((float)((int)this.left), (float)((int)this.bottom));
            path3.lineTo((float)((int)this.right), (float)((int)this.bottom));
            path3.close();
            path4 = new Path();
            path4.moveTo((float)((int)this.right), (float)((int)this.bottom));
            path4.lineTo((float)((int)this.right), (float)((int)this.top));
            path4.lineTo((float)((int)this.right - this.owner.cornerOffset - this.owner.cornerLength), (float)((int)this.top));
            path4.lineTo((float)((int)this.right - this.owner.cornerLength), (float)((int)this.bottom));
            path4.lineTo((float)((int)this.right), (float)((int)this.bottom));
            path4.close();
            canvas.drawPath(path, paint);
            canvas.drawPath(path2, paint);
            canvas.drawPath(path3, paint);
            canvas.drawPath(path4, paint);
         }
      }

      canvas.restore();
   }

   public final Drawable getDrawable() {
      return this.drawable;
   }

   public final void setDrawable(Drawable drawable) {
      this.drawable = drawable;
   }

   public final float getCenterX() {
      return this.centerX;
   }

   public final float getCenterY() {
      return this.centerY;
   }

   public final float getScaleX() {
      return this.scaleX;
   }

   public final float getScaleY() {
      return this.scaleY;
   }

   public final float getRotation() {
      return this.rotation;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }
}
