/*
 * Caches the cover image, name text and category_frame layout of item_category_frame_art.
 * FrameAdapter colors the layout and attaches its click listener to the cover's parent view.
 */
package com.qualaria.nameart.Core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mocolara.colorsplasheffectspro.R;

public final class FrameArtHolder extends RecyclerView.ViewHolder {
    public LinearLayout frameLayout;
    public ImageView coverImage;
    public TextView nameText;

    public FrameArtHolder(View view) {
        super(view);
        coverImage = (ImageView) view.findViewById(R.id.cover);
        frameLayout = (LinearLayout) view.findViewById(R.id.category_frame);
        nameText = (TextView) view.findViewById(R.id.nameFrame);
    }
}
