package com.qualaria.nameart.View.customView;

/**
 * What TouchImageView's finger handling is doing now.
 */
enum TouchState {
   NONE, DRAG, ZOOM, FLING
}
