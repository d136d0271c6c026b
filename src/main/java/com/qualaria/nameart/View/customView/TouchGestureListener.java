/*
 * Routes gesture callbacks into TouchImageView: a confirmed single tap becomes a click, a long
 * press a long click, and a fling replaces any running fling animation with a new FlingRunnable
 * started from the fling velocity. Both double-tap callbacks return false, so double taps are not
 * consumed here.
 */
package com.qualaria.nameart.View.customView;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
   private TouchImageView view;

   private TouchGestureListener(TouchImageView view) {
      this.view = view;
   }

   TouchGestureListener(TouchImageView view, byte unused) {
      this(view);
   }

   @Override
   public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
      return this.view.performClick();
   }

   @Override
   public final void onLongPress(MotionEvent motionEvent) {
      this.view.performLongClick();
   }

   @Override
   public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
      // Cancelling first makes the old animation stop at its next frame instead of translating the
      // matrix alongside the new one.
      if(this.view.fling != null) {
         this.view.fling.cancel();
      }

      this.view.fling = new FlingRunnable(this.view, (int)velocityX, (int)velocityY);
      this.view.postOnNextFrame(this.view.fling);
      return super.onFling(event1, event2, velocityX, velocityY);
   }

   @Override
   public final boolean onDoubleTap(MotionEvent event) {
      return false;
   }

   @Override
   public final boolean onDoubleTapEvent(MotionEvent event) {
      return false;
   }
}
