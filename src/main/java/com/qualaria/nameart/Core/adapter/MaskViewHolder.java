/*
 * Holds the cover image and surrounding layout of one mask row, looked up once when the row is
 * inflated, so binding can set the icon and selection background directly.
 */
package com.qualaria.nameart.Core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mocolara.colorsplasheffectspro.R;

public final class MaskViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout mainLayout;
    public ImageView cover;

    public MaskViewHolder(View itemView) {
        super(itemView);
        cover = (ImageView) itemView.findViewById(R.id.cover);
        mainLayout = (RelativeLayout) itemView.findViewById(R.id.main);
    }
}
