package com.qualaria.nameart.View.customView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its picture to the view, then zooms it with a pinch (between MIN_ZOOM and
 * MAX_ZOOM times the fitted size; a pinch may go down to 0.75 times before it settles), pans it
 * with one finger and flings it.
 */
public class TouchImageView extends ImageView {
   TouchState state = TouchState.NONE;
   Context context;
   Matrix matrix = new Matrix();
   float[] matrixValues = new float[9];
   private float[] values = new float[9];
   int viewWidth;
   int viewHeight;
   FlingRunnable fling;
   ScaleGestureDetector scaleDetector;
   GestureDetector gestureDetector;
   OnTouchListener userTouchListener;
   OnSettleListener changeListener;
   static final float MIN_ZOOM = 1.0F;
   static final float MAX_ZOOM = 3.0F;
   private float fitScale = 1.0F;

   public TouchImageView(Context context) {
      this(context, null);
   }

   public TouchImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.context = context;
      this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this, (byte)0));
      this.gestureDetector = new GestureDetector(context, new TouchGestureListener(this, (byte)0));
      this.setScaleType(ScaleType.MATRIX);
      super.setOnTouchListener(new TouchListener(this, (byte)0));
   }

   @Override
   public void setOnTouchListener(OnTouchListener listener) {
      this.userTouchListener = listener;
   }

   public void setOnSettleListener(OnSettleListener listener) {
      this.changeListener = listener;
   }

   @Override
   public void setImageDrawable(Drawable drawable) {
      super.setImageDrawable(drawable);
      this.fitImage();
   }

   @Override
   public void setImageURI(Uri uri) {
      super.setImageURI(uri);
      this.fitImage();
   }

   /** A matrix set from outside becomes the one that touches change. */
   @Override
   public void setImageMatrix(Matrix m) {
      if(this.matrix != null && m != this.matrix) {
         this.matrix.set(m);
      }

      super.setImageMatrix(m);
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      this.viewWidth = w;
      this.viewHeight = h;
      this.fitImage();
   }

   /** Scales the picture to fit inside the view and centres it (zoom 1). */
   private void fitImage() {
      Drawable d = this.getDrawable();
      // The ImageView constructor may set a drawable before this class's fields exist.
      if(this.matrix == null || d == null || this.viewWidth == 0 || this.viewHeight == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
         return;
      }

      int dw = d.getIntrinsicWidth();
      int dh = d.getIntrinsicHeight();
      this.fitScale = Math.min((float)this.viewWidth / dw, (float)this.viewHeight / dh);
      this.matrix.setScale(this.fitScale, this.fitScale);
      this.matrix.postTranslate((this.viewWidth - dw * this.fitScale) / 2.0F, (this.viewHeight - dh * this.fitScale) / 2.0F);
      this.setImageMatrix(this.matrix);
   }

   private float intrinsic(boolean width) {
      Drawable d = this.getDrawable();
      return d == null ? 0.0F : (float)(width ? d.getIntrinsicWidth() : d.getIntrinsicHeight());
   }

   /** Zoom relative to the fitted size: 1 = fitted. */
   float getCurrentZoom() {
      this.matrix.getValues(this.values);
      return this.values[0] / this.fitScale;
   }

   public float getImageWidth() {
      this.matrix.getValues(this.values);
      return this.values[0] * this.intrinsic(true);
   }

   public float getImageHeight() {
      this.matrix.getValues(this.values);
      return this.values[4] * this.intrinsic(false);
   }

   /** Keeps a picture larger than the view covering it, and a smaller one inside it. */
   void fixTranslation() {
      this.matrix.getValues(this.values);
      float dx = fixTranslation(this.values[2], (float)this.viewWidth, this.getImageWidth());
      float dy = fixTranslation(this.values[5], (float)this.viewHeight, this.getImageHeight());
      this.matrix.postTranslate(dx, dy);
   }

   private static float fixTranslation(float trans, float viewSize, float contentSize) {
      float min = Math.min(0.0F, viewSize - contentSize);
      float max = Math.max(0.0F, viewSize - contentSize);
      return trans < min ? min - trans : (trans > max ? max - trans : 0.0F);
   }

   /** A picture no larger than the view along this axis does not pan. */
   float fixDragTranslation(float delta, float viewSize, float contentSize) {
      return contentSize <= viewSize ? 0.0F : delta;
   }

   void scaleImage(float factor, float focusX, float focusY, boolean allowBelowMin) {
      float zoom = this.getCurrentZoom();
      float min = allowBelowMin ? MIN_ZOOM * 0.75F : MIN_ZOOM;
      float target = Math.max(min, Math.min(MAX_ZOOM, zoom * factor));
      factor = target / zoom;
      this.matrix.postScale(factor, factor, focusX, focusY);
      this.fixTranslation();
   }

   void postOnNextFrame(Runnable runnable) {
      this.postOnAnimation(runnable);
   }

   /** The point of the picture at the view's centre, as fractions of the picture's size. */
   PointF getCenterPoint() {
      this.matrix.getValues(this.values);
      float x = this.values[2];
      float y = this.values[5];
      return new PointF((this.viewWidth / 2.0F - x) / this.getImageWidth(), (this.viewHeight / 2.0F - y) / this.getImageHeight());
   }
}
