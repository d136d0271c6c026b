/*
 * Click handler bound to one fixed position that reports the index to the CategoryView's
 * positionListener, which must be set before any click since it is called without a null check.
 */
package com.qualaria.nameart.View.customView;

import android.view.View;

final class PositionClickListener implements View.OnClickListener {
    private CategoryView listener;
    private int position;

    PositionClickListener(CategoryView listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.listener.positionListener.onPositionSelected(this.position);
    }
}
