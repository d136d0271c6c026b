/*
 * Animates the inertia pan of a TouchImageView after a fling. The constructor marks the view as
 * flinging and starts a scroller at the matrix's current translation (value indices 2 and 5,
 * Android's MTRANS_X and MTRANS_Y), bounded so the image edges stay inside the view. run then
 * advances the scroller once per frame, moves the matrix by the step since the previous frame,
 * clamps it with fixTranslation and reposts itself until the scroller finishes. cancel stops the
 * scroller early and sets the view state back to NONE.
 */
package com.qualaria.nameart.View.customView;

final class FlingRunnable implements Runnable {
   private TouchImageView view;
   private ScrollerCompat scroller;
   /**
    * Scroller position applied on the previous frame; run adds only the difference, so other
    * changes made to the matrix in between are kept.
    */
   private int lastX;
   private int lastY;

   FlingRunnable(TouchImageView view, int velocityX, int velocityY) {
      this.view = view;
      view.state = TouchState.FLING;
      this.scroller = new ScrollerCompat(view, view.context);
      view.matrix.getValues(view.matrixValues);
      int startX = (int)view.matrixValues[2];
      int startY = (int)view.matrixValues[5];
      // Allow movement only along an axis where the image is larger than the view
      int minX;
      int maxX;
      // Example: a view 1000 wide and an image 1500 wide allow translation from -500 (right edges
      // flush) to 0 (left edges flush).
      if(view.getImageWidth() > (float)view.viewWidth) {
         minX = view.viewWidth - (int)view.getImageWidth();
         maxX = 0;
      } else {
         maxX = startX;
         minX = startX;
      }

      int minY;
      int maxY;
      if(view.getImageHeight() > (float)view.viewHeight) {
         minY = view.viewHeight - (int)view.getImageHeight();
         maxY = 0;
      } else {
         maxY = startY;
         minY = startY;
      }

      ScrollerCompat current = this.scroller;
      if(current.useLegacyScroller) {
         current.legacyScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
      } else {
         current.overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
      }

      this.lastX = startX;
      this.lastY = startY;
   }

   /**
    * Does nothing once run has seen the scroller finish and set it to null.
    */
   public final void cancel() {
      if(this.scroller != null) {
         this.view.state = TouchState.NONE;
         ScrollerCompat current = this.scroller;
         if(current.useLegacyScroller) {
            current.legacyScroller.forceFinished(true);
         } else {
            current.overScroller.forceFinished(true);
         }
      }

   }

   @Override
   public final void run() {
      ScrollerCompat current = this.scroller;
      if(current.useLegacyScroller?current.legacyScroller.isFinished():current.overScroller.isFinished()) {
         // Nulling the scroller marks this runnable as spent; it is not reposted, and cancel then
         // has no effect.
         this.scroller = null;
      } else {
         current = this.scroller;
         boolean scrolling;
         if(current.useLegacyScroller) {
            scrolling = current.legacyScroller.computeScrollOffset();
         } else {
            scrolling = current.overScroller.computeScrollOffset();
         }

         if(scrolling) {
            current = this.scroller;
            int newX;
            if(current.useLegacyScroller) {
               newX = current.legacyScroller.getCurrX();
            } else {
               newX = current.overScroller.getCurrX();
            }

            current = this.scroller;
            int newY;
            if(current.useLegacyScroller) {
               newY = current.legacyScroller.getCurrY();
            } else {
               newY = current.overScroller.getCurrY();
            }

            int deltaX = newX - this.lastX;
            int deltaY = newY - this.lastY;
            this.lastX = newX;
            this.lastY = newY;
            this.view.matrix.postTranslate((float)deltaX, (float)deltaY);
            this.view.fixTranslation();
            this.view.setImageMatrix(this.view.matrix);
            this.view.postOnNextFrame(this);
         }
      }

   }
}
