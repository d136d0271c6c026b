/*
 * Caches the thumbnail ImageView of list_thumbnail_item, so FilterAdapter can set the bitmap,
 * scale type and click listener without another lookup.
 */
package com.qualaria.nameart.Core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.mocolara.colorsplasheffectspro.R;

public final class FilterThumbHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public FilterThumbHolder(View view) {
        super(view);
        thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
    }
}
