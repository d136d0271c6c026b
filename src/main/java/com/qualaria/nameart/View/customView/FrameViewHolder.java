/*
 * Keeps the root layout and image view of one frame cell, found once when FrameAdapter inflates
 * the item so that each bind can reuse them.
 */
package com.qualaria.nameart.View.customView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mocolara.colorsplasheffectspro.R;

final class FrameViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout rootLayout;
    ImageView imageView;

    public FrameViewHolder(FrameAdapter adapter, View itemView) {
        super(itemView);
        this.rootLayout = (RelativeLayout)itemView.findViewById(R.id.root_item_choose_frame);
        this.imageView = (ImageView)itemView.findViewById(R.id.image_frame);
    }
}
