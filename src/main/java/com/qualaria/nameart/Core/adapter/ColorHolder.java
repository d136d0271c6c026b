/*
 * Bare holder: ColorListAdapter paints and wires its itemView directly, so no child views are
 * cached here.
 */
package com.qualaria.nameart.Core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ColorHolder extends RecyclerView.ViewHolder {

    public ColorHolder(View view) {
        super(view);
    }
}
