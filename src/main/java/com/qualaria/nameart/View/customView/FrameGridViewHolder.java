/*
 * Keeps the two views of an inflated grid cell: the root layout, which takes the cell size and
 * clicks, and the image view that Glide fills.
 */
package com.qualaria.nameart.View.customView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mocolara.colorsplasheffectspro.R;

final class FrameGridViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout root;
    ImageView image;

    public FrameGridViewHolder(FrameGridAdapter frameAdapter,View view) {
        super(view);
        // The casts require these ids to name a RelativeLayout and an ImageView in the inflated
        // layout.
        this.root = (RelativeLayout) view.findViewById(R.id.root_item_choose_frame);
        this.image = (ImageView) view.findViewById(R.id.image_frame);
    }
}
