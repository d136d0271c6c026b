package com.qualaria.nameart.Core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mocolara.colorsplasheffectspro.R;

/**
 * Caches the thumb and text views of item_thumb. The adapter shows text only at position 0.
 * Also the view cache for FrameThumbAdapter rows. lock is null for layouts other than mode 1.
 */
public final class ThumbHolder extends RecyclerView.ViewHolder {
    public ImageView thumb;
    public TextView text;
    ImageView lock;

    public ThumbHolder(View view) {
        super(view);

        thumb = (ImageView) view.findViewById(R.id.thumb);
        text = (TextView) view.findViewById(R.id.text);
    }
}
