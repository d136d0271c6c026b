/*
 * Handles one-finger panning of TouchImageView. Every event first reaches the scale and gesture
 * detectors; then, only while the view is idle, dragging or flinging, a down starts a drag and
 * cancels any fling, an up ends it, and a move shifts the matrix by the finger's movement, limited
 * by fixDragTranslation and fixTranslation. The matrix is re-applied and the user's touch listener
 * called on every event, and true is always returned so the view keeps receiving the gesture.
 */
package com.qualaria.nameart.View.customView;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

final class TouchListener implements View.OnTouchListener {
   private PointF lastPoint;
   private TouchImageView view;

   private TouchListener(TouchImageView view) {
      this.view = view;
      this.lastPoint = new PointF();
   }

   TouchListener(TouchImageView view, byte unused) {
      this(view);
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      this.view.scaleDetector.onTouchEvent(event);
      this.view.gestureDetector.onTouchEvent(event);
      PointF curr = new PointF(event.getX(), event.getY());
      // In any other state the event still reaches the detectors and the user listener but does
      // not pan.
      if(this.view.state == TouchState.NONE || this.view.state == TouchState.DRAG || this.view.state == TouchState.FLING) {
         float deltaX;
         float deltaY;
         switch(event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            this.lastPoint.set(curr);
            if(this.view.fling != null) {
               this.view.fling.cancel();
            }

            this.view.state = TouchState.DRAG;
            break;
         case MotionEvent.ACTION_UP:
         case MotionEvent.ACTION_POINTER_UP:
            this.view.state = TouchState.NONE;
            break;
         case MotionEvent.ACTION_MOVE:
            if(this.view.state == TouchState.DRAG) {
               deltaX = curr.x - this.lastPoint.x;
               deltaY = curr.y - this.lastPoint.y;
               deltaX = this.view.fixDragTranslation(deltaX, (float)this.view.viewWidth, this.view.getImageWidth());
               float fixTransY = this.view.fixDragTranslation(deltaY, (float)this.view.viewHeight, this.view.getImageHeight());
               this.view.matrix.postTranslate(deltaX, fixTransY);
               this.view.fixTranslation();
               // Updating lastPoint after each applied move makes the next delta relative to this
               // event, not to the down point.
               this.lastPoint.set(curr.x, curr.y);
            }
         }
      }

      this.view.setImageMatrix(this.view.matrix);
      if(this.view.userTouchListener != null) {
         this.view.userTouchListener.onTouch(v, event);
      }

      return true;
   }
}
