/*
 * Callback that receives the index of a chosen position, as PositionClickListener reports it.
 */
package com.qualaria.nameart.View.customView;

public interface OnPositionSelectedListener {
    void onPositionSelected(int position);
}
