package com.qualaria.nameart.View.customView;

/**
 * Centre, scale (uniform and per axis) and angle in radians of an item, with flags telling which
 * of them a gesture may change.
 */
public class GestureState {
   private float x;
   private float y;
   private float scale;
   private float scaleX;
   private float scaleY;
   private float angle;
   boolean updateScale;
   boolean updateScaleXY;
   boolean updateAngle;

   public void set(float x, float y, boolean updateScale, float scale, boolean updateScaleXY, float scaleX, float scaleY, boolean updateAngle, float angle) {
      this.x = x;
      this.y = y;
      this.updateScale = updateScale;
      this.scale = scale;
      this.updateScaleXY = updateScaleXY;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.updateAngle = updateAngle;
      this.angle = angle;
   }

   public float getX() {
      return this.x;
   }

   public float getY() {
      return this.y;
   }

   public float getScale() {
      return this.scale;
   }

   public float getScaleX() {
      return this.scaleX;
   }

   public float getScaleY() {
      return this.scaleY;
   }

   public float getAngle() {
      return this.angle;
   }
}
