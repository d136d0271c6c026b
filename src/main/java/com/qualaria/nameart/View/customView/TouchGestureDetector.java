package com.qualaria.nameart.View.customView;

import android.view.MotionEvent;

/**
 * Turns finger events into item changes on a StickerHost: one finger drags the item under it, two
 * fingers also scale it by their change of distance and rotate it by their change of angle. Each
 * change of finger count takes a new starting point from the item, so the item never jumps.
 */
public class TouchGestureDetector<T> {
   private StickerHost host;
   private TouchPoint point = new TouchPoint();
   private GestureState start = new GestureState();
   private GestureState current = new GestureState();
   private Object item;
   /** Midpoint x, y, distance and angle (radians) of the fingers at the start, and their count. */
   private float[] startFingers = new float[5];
   private float[] fingers = new float[5];

   public TouchGestureDetector(StickerHost host) {
      this.host = host;
   }

   public boolean onTouchEvent(MotionEvent event) {
      int action = event.getActionMasked();
      boolean lifted = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
      this.point.set(event.getX(0), event.getY(0), !lifted);
      switch(action) {
      case MotionEvent.ACTION_DOWN:
         this.item = this.host.findItemAt(this.point);
         if(this.item == null) {
            this.host.deselectAll();
         }

         this.host.selectItem(this.item, this.point);
         this.anchor(event, -1);
         break;
      case MotionEvent.ACTION_POINTER_DOWN:
         this.anchor(event, -1);
         break;
      case MotionEvent.ACTION_POINTER_UP:
         this.anchor(event, event.getActionIndex());
         break;
      case MotionEvent.ACTION_MOVE:
         if(this.item != null) {
            measure(event, -1, this.fingers);
            if(this.fingers[4] != this.startFingers[4]) {
               this.anchor(event, -1);
            }

            boolean pinch = this.fingers[4] > 1.0F && this.startFingers[2] > 0.0F;
            float ratio = pinch ? this.fingers[2] / this.startFingers[2] : 1.0F;
            float turn = pinch ? this.fingers[3] - this.startFingers[3] : 0.0F;
            GestureState s = this.start;
            this.current.set(s.getX() + this.fingers[0] - this.startFingers[0], s.getY() + this.fingers[1] - this.startFingers[1],
                  s.updateScale, s.updateScale ? s.getScale() * ratio : s.getScale(),
                  s.updateScaleXY, s.updateScaleXY ? s.getScaleX() * ratio : s.getScaleX(), s.updateScaleXY ? s.getScaleY() * ratio : s.getScaleY(),
                  s.updateAngle, s.updateAngle ? s.getAngle() + turn : s.getAngle());
            this.host.transformItem(this.item, this.current, this.point);
         }
         break;
      default:
         if(lifted) {
            this.item = null;
            this.host.selectItem(null, this.point);
         }
      }

      // A finger put down on no item is left to the views below (a sticker layer over photo slots).
      return action != MotionEvent.ACTION_DOWN || this.item != null;
   }

   private void anchor(MotionEvent event, int skip) {
      if(this.item != null) {
         this.host.describeItem(this.item, this.start);
         measure(event, skip, this.startFingers);
      }
   }

   /** Reads the first two fingers other than skip into out: midpoint x, y, distance, angle, count. */
   private static void measure(MotionEvent event, int skip, float[] out) {
      int a = -1;
      int b = -1;
      for(int i = 0; i < event.getPointerCount(); ++i) {
         if(i != skip) {
            if(a < 0) {
               a = i;
            } else if(b < 0) {
               b = i;
            }
         }
      }

      float x = event.getX(a);
      float y = event.getY(a);
      if(b < 0) {
         out[0] = x;
         out[1] = y;
         out[2] = 0.0F;
         out[3] = 0.0F;
         out[4] = 1.0F;
      } else {
         float dx = event.getX(b) - x;
         float dy = event.getY(b) - y;
         out[0] = x + dx / 2.0F;
         out[1] = y + dy / 2.0F;
         out[2] = (float)Math.hypot(dx, dy);
         out[3] = (float)Math.atan2(dy, dx);
         out[4] = 2.0F;
      }
   }
}
