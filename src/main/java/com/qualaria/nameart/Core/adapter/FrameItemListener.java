/*
 * Tap callback shared by several adapters; ColorClickListener passes a color value, and the others
 * pass a position.
 */
package com.qualaria.nameart.Core.adapter;

public interface FrameItemListener {
    void onItemClick(int position);
}
