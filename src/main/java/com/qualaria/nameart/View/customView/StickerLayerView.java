/*
 * Keeps an ordered list of Sticker items on a transparent view, draws them in list order so the
 * last is on top, and acts as the StickerHost for a TouchGestureDetector. Touch events go to that
 * detector, which calls back findItemAt, selectItem, describeItem and transformItem; selecting
 * moves the item to the end of the list and marks it alone as selected. The public edit methods
 * (replace, scale, rotate, remove, bitmap export) act on selected items, and when the list holds
 * exactly one item that item counts as selected even if its flag is clear. Fields such as
 * removeRequested, dragEnabled, modeFlags and the corner settings are read directly by Sticker
 * during placement and drawing.
 */
package com.qualaria.nameart.View.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.qualaria.nameart.util.ImageUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class StickerLayerView extends View implements StickerHost {
   Context context;
   private ArrayList<Sticker> items = new ArrayList<Sticker>();
   private TouchGestureDetector<Sticker> gestureHandler = new TouchGestureDetector<Sticker>(this);
   private TouchPoint touchPoint = new TouchPoint();
   private boolean active = false;
   /**
    * Bit 1 is passed to the gesture state along with the rotation; bit 2 switches from one
    * averaged scale to separate x and y scales. The default 1 sets only bit 1.
    */
   int modeFlags = 1;
   public int borderColor = -1;
   /**
    * Pixel sizes for the corner frame drawn by Sticker. cornerStyle is shared, so adding an item
    * with a new style restyles every cornered item already shown.
    */
   public int cornerOffset = 30;
   public int cornerLength = 30;
   public int cornerStyle = 0;
   private Paint borderPaint = new Paint();
   private OnTapListener tapListener;
   private OnChangeListener changeListener;
   private OnDeselectListener deselectListener;
   boolean removeRequested;
   private OnRemoveListener removeListener;
   public boolean dragEnabled;
   /**
    * Set by the caller, not measured; Sticker reads them when placed, and a width of zero or less
    * falls back to the drawable's own width.
    */
   int viewWidth;
   int viewHeight;

   public final void setTapListener(OnTapListener tapListener) {
      this.tapListener = tapListener;
   }

   public final void setChangeListener(OnChangeListener changeListener) {
      this.changeListener = changeListener;
   }

   public final void setDeselectListener(OnDeselectListener deselectListener) {
      this.deselectListener = deselectListener;
   }

   public final void setViewWidth(int width) {
      this.viewWidth = width;
   }

   public final void setViewHeight(int viewHeight) {
      this.viewHeight = viewHeight;
   }

   /**
    * Scans from the end so the topmost drawn item wins where boxes overlap; null when no box
    * contains the point.
    */
   @Override
   public final Object findItemAt(TouchPoint tp) {
      float x = tp.getX();
      float y = tp.getY();

      for(int i = this.items.size() - 1; i >= 0; --i) {
         Sticker item = this.items.get(i);
         if(item.containsPoint(x, y)) {
            return item;
         }
      }

      return null;
   }

   /**
    * The touch point is copied even when nothing was hit, so onDraw sees the latest press.
    * Removing and re-adding the item moves it to the end, so it is drawn last and found first by
    * findItemAt.
    */
   @Override
   public final void selectItem(Object obj, TouchPoint touchPoint) {
      Sticker item = (Sticker)obj;
      this.touchPoint.set(touchPoint);
      if(item != null) {
         this.items.remove(item);
         this.items.add(item);
         Iterator<Sticker> selected = this.items.iterator();

         while(selected.hasNext()) {
            Sticker sticker = selected.next();
            sticker.setSelected(false);
         }

         item.setSelected(true);
         if(this.changeListener != null) {
            this.changeListener.onChange();
         }

         this.invalidate();
      }

   }

   /**
    * Loads the item's center, both scales, their average and its rotation into the gesture state,
    * with flags derived from modeFlags; scales 1.0 and 2.0 give an average of 1.5.
    */
   @Override
   public final void describeItem(Object obj, GestureState gestureState) {
      Sticker sticker = (Sticker)obj;
      gestureState.set(sticker.getCenterX(), sticker.getCenterY(), (this.modeFlags & 2) == 0, (sticker.getScaleX() + sticker.getScaleY()) / 2.0F, (this.modeFlags & 2) != 0, sticker.getScaleX(), sticker.getScaleY(), (this.modeFlags & 1) != 0, sticker.getRotation());
   }

   /**
    * With dragging disabled every gesture is refused and the item is left as it was; otherwise the
    * view redraws only when Sticker.setTransform accepts the new box.
    */
   @Override
   public final boolean transformItem(Object obj, GestureState gestureState, TouchPoint touchPoint) {
      Sticker item = (Sticker)obj;
      boolean result = false;
      this.touchPoint.set(touchPoint);
      if(!this.dragEnabled) {
         return false;
      } else {
         result = item.applyGesture(gestureState);
         if(result) {
            this.invalidate();
         }

         return result;
      }
   }

   /**
    * Background alpha is 00, fully transparent, so content behind the view shows around the items.
    */
   private StickerLayerView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, 0);
      this.context = context;
      context.getResources();
      this.borderPaint.setColor(Color.parseColor("#00FFFFFF"));
      this.borderPaint.setStrokeWidth(5.0F);
      this.borderPaint.setStyle(Paint.Style.STROKE);
      this.borderPaint.setAntiAlias(true);
      this.setBackgroundColor(Color.parseColor("#00FFFFFF"));
   }

   public StickerLayerView(Context context) {
      this(context, (AttributeSet)null);
      this.context = context;
   }

   private StickerLayerView(Context context, AttributeSet attrs) {
      this(context, (AttributeSet)null, 0);
      this.context = context;
   }

   /**
    * While set, removeRequested hides the selection outline, changes first-placement scaling in
    * Sticker.place, and arms the onDraw removal callback.
    */
   public final void requestRemove(boolean value) {
      this.removeRequested = value;
   }

   public final void setRemoveListener(OnRemoveListener removeListener) {
      this.removeListener = removeListener;
   }

   public final void addItem(Context context, Drawable drawable, boolean fullWidth) {
      Sticker item = new Sticker(this, drawable, true);
      this.items.add(item);
      item.place(context);
      this.invalidate();
   }

   public final void addItem(Context context, Drawable drawable) {
      Sticker item = new Sticker(this, drawable, false);
      this.items.add(item);
      item.place(context);
      this.invalidate();
   }

   public final void addItemWithCorners(Context context, Drawable drawable, int cornerStyle) {
      this.cornerStyle = cornerStyle;
      Sticker item = new Sticker(this, drawable, false);
      item.cornersVisible = true;
      this.items.add(item);
      item.place(context);
      this.invalidate();
   }

   /**
    * Releases each item's drawables before emptying the list; the view is not invalidated here.
    */
   public final void clearItems() {
      int size = this.items.size();

      for(int i = 0; i < size; ++i) {
         this.items.get(i).release();
      }

      this.items.clear();
   }

   @Override
   protected final void onDraw(Canvas canvas) {
      super.onDraw(canvas);

      int i;
      for(i = 0; i < this.items.size(); ++i) {
         if(this.touchPoint.isDown()) {
            this.items.get(i);
         }
      }

      // Notify once when a selected item is touched while removal is requested
      if(this.removeListener != null) {
         for(i = 0; i < this.items.size(); ++i) {
            if(this.touchPoint.isDown() && this.items.get(i).selected && this.removeRequested && !this.dragEnabled) {
               this.removeListener.onRemove();
               // Clearing the down flag stops the same press from firing onRemove again on the
               // next redraw.
               this.touchPoint.setDown(false);
               break;
            }
         }
      }

      for(i = 0; i < this.items.size(); ++i) {
         this.items.get(i).draw(canvas);
      }

   }

   /**
    * Removes every selected item through the iterator, which avoids a concurrent modification
    * error; always returns false and does not redraw.
    */
   public final Boolean removeSelected() {
      Iterator<Sticker> selected = this.items.iterator();

      while(selected.hasNext()) {
         Sticker item = selected.next();
         if(item != null && (item.selected || this.items.size() == 0)) {
            selected.remove();
         }
      }

      return Boolean.valueOf(false);
   }

   @Override
   public final boolean onTouchEvent(MotionEvent motionEvent) {
      int action = motionEvent.getAction();
      motionEvent.getX();
      motionEvent.getY();
      switch(action) {
         // The tap callback runs first, then the case falls through so the
         // gesture handler still receives the up event.
         case MotionEvent.ACTION_UP:
            if(this.tapListener != null) {
               this.tapListener.onTap();
            }
         default:
            return this.gestureHandler.onTouchEvent(motionEvent);
      }
   }

   /**
    * Clears every selection flag, then notifies and redraws, so the outline disappears at once.
    */
   @Override
   public final void deselectAll() {
      Iterator<Sticker> selected = this.items.iterator();

      while(selected.hasNext()) {
         Sticker sticker = selected.next();
         sticker.setSelected(false);
      }

      if(this.deselectListener != null) {
         this.deselectListener.onDeselect();
      }

      this.invalidate();
   }

   /**
    * The inner loop skips null items and unselected ones (unless the list has exactly one item);
    * the outer loop skips matches without a drawable. Returns the first match converted to a
    * bitmap, or null once the iterator runs out.
    */
   public final Bitmap getSelectedBitmap() {
      Iterator<Sticker> selected = this.items.iterator();

      Drawable drawable;
      do {
         Sticker sticker;
         do {
            if(!selected.hasNext()) {
               return null;
            }

            sticker = selected.next();
         } while(sticker == null || !sticker.selected && this.items.size() != 1);

         drawable = sticker.getDrawable();
      } while(drawable == null);

      return ImageUtils.drawableToBitmap(drawable);
   }

   /**
    * Each matching item gets its own BitmapDrawable over the same bitmap. refresh is unboxed, so a
    * null Boolean throws; when false, the box keeps the old bitmap size until the next refresh or
    * place.
    */
   public final void replaceSelectedBitmap(Bitmap bitmap, Boolean refresh) {
      Iterator<Sticker> iterator = this.items.iterator();

      while(iterator.hasNext()) {
         Sticker sticker = iterator.next();
         if(sticker != null && (sticker.selected || this.items.size() == 1)) {
            BitmapDrawable drawable = new BitmapDrawable(this.getResources(), bitmap);
            sticker.setSelected(true);
            sticker.setDrawable(drawable);
            if(refresh) {
               sticker.refresh();
            }
         }
      }

   }

   /**
    * Unlike the bitmap variant, one drawable instance is shared by every matching item, a null
    * drawable changes nothing, and each match is always refreshed to the new size.
    */
   public final void replaceSelectedDrawable(Drawable drawable) {
      Iterator<Sticker> iterator = this.items.iterator();

      while(iterator.hasNext()) {
         Sticker sticker = iterator.next();
         if(sticker != null && (sticker.selected || this.items.size() == 1) && drawable != null) {
            sticker.setDrawable(drawable);
            sticker.setSelected(true);
            sticker.refresh();
         }
      }

   }

   /**
    * dX and dY are added to scaleX and scaleY, not to the position. The first matching item whose
    * scaleX or scaleY would drop below 0 or exceed 10 stops the loop for all remaining items.
    */
   public final void moveSelected(float dX, float dY) {
      Iterator<Sticker> iterator = this.items.iterator();

      while(iterator.hasNext()) {
         Sticker sticker = iterator.next();
         if(sticker != null && (sticker.selected || this.items.size() == 1)) {
            // Example: scaleX 9.8 and dX 0.5 give 10.3, above 10, so this item and all later ones
            // are left alone.
            if(sticker.scaleX + dX < 0.0F || sticker.scaleY + dY < 0.0F || sticker.scaleX + dX > 10.0F || sticker.scaleY + dY > 10.0F) {
               break;
            }

            sticker.setSelected(true);
            sticker.scaleX += dX;
            sticker.scaleY += dY;
            sticker.setTransform(sticker.centerX, sticker.centerY, sticker.scaleX, sticker.scaleY, sticker.rotation);
         }
      }

   }

   /**
    * dR is added in radians, the unit draw converts; the margin check in setTransform does not
    * depend on rotation, so it accepts whenever the current center and scales give an allowed box.
    */
   public final void rotateSelected(float dR) {
      Iterator<Sticker> iterator = this.items.iterator();

      while(iterator.hasNext()) {
         Sticker sticker = iterator.next();
         if(sticker != null && (sticker.selected || this.items.size() == 1)) {
            sticker.setSelected(true);
            sticker.setTransform(sticker.centerX, sticker.centerY, sticker.scaleX, sticker.scaleY, sticker.rotation + dR);
         }
      }

   }
}
