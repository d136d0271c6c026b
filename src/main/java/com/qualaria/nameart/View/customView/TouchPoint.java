/*
 * TouchGestureDetector refreshes one instance from the first finger on every motion event, with
 * down false on up or cancel, and passes it to its StickerHost.
 */
package com.qualaria.nameart.View.customView;

/**
 * Where the first finger is and whether any finger is down.
 */
public class TouchPoint {
   private float x;
   private float y;
   private boolean down;

   public float getX() {
      return this.x;
   }

   public float getY() {
      return this.y;
   }

   public boolean isDown() {
      return this.down;
   }

   public void setDown(boolean down) {
      this.down = down;
   }

   /**
    * Copies the values out of other, so later changes to other do not reach this point.
    */
   public void set(TouchPoint other) {
      this.set(other.x, other.y, other.down);
   }

   void set(float x, float y, boolean down) {
      this.x = x;
      this.y = y;
      this.down = down;
   }
}
