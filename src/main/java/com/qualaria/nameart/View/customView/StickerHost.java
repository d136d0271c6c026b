package com.qualaria.nameart.View.customView;

/**
 * A canvas whose items TouchGestureDetector moves, scales and rotates.
 */
public interface StickerHost {
   /** The item under the point, or null. */
   Object findItemAt(TouchPoint touchPoint);

   /** Called when a finger goes down on an item, and with null when the fingers lift. */
   void selectItem(Object item, TouchPoint touchPoint);

   /** Fills the state with the item's current position, scale and angle. */
   void describeItem(Object item, GestureState gestureState);

   /** Applies the new state; false when the item refuses it. */
   boolean transformItem(Object item, GestureState gestureState, TouchPoint touchPoint);

   /** Called when a finger goes down where there is no item. */
   void deselectAll();
}
