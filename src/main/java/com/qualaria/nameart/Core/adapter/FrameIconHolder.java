/*
 * Caches the cover, icon and name views of item_category_frame. FrameIconAdapter fills them on
 * bind and uses the cover's parent view as the tap target.
 */
package com.qualaria.nameart.Core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mocolara.colorsplasheffectspro.R;

public final class FrameIconHolder extends RecyclerView.ViewHolder {
    public ImageView coverImage;
    public ImageView icon;
    public TextView nameText;

    public FrameIconHolder(View view) {
        super(view);
        coverImage = (ImageView) view.findViewById(R.id.cover);
        icon = (ImageView) view.findViewById(R.id.icon);
        nameText = (TextView) view.findViewById(R.id.nameFrame);
    }
}
