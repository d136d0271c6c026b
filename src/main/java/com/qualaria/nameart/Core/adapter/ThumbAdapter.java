/*
 * Lists thumbnails of two kinds: type 0 items load their thumb through Picasso with a placeholder,
 * and other items decode a local file at their path. Either kind reports its bound position to
 * FrameItemListener, through ThumbClickListener or LocalThumbClickListener. A row that is not type
 * 0 and has no path gets no image and no listener. Only the first row shows its caption text.
 */
package com.qualaria.nameart.Core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualaria.nameart.View.Object.ThumbItem;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class ThumbAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller's list, kept by reference; a null list counts as zero items.
     */
    private List<ThumbItem> items;
    FrameItemListener listener;

    public ThumbAdapter(Context context, List<ThumbItem> thumbItems, FrameItemListener frameItemListener) {
        this.context = context;
        this.items = thumbItems;
        this.listener = frameItemListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_thumb, parent, false);
        return new ThumbHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbHolder thumbHolder = (ThumbHolder) holder;

        ThumbItem thumbItem = items.get(position);
        // Visibility is set on every bind in both directions, because a holder recycled from
        // position 0 would otherwise keep its text visible.
        if (position == 0) {
            thumbHolder.text.setVisibility(View.VISIBLE);
        } else {
            thumbHolder.text.setVisibility(View.GONE);
        }

        if (thumbItem.getType() == 0) {
            Picasso.with(this.context).load(thumbItem.getThumb()).placeholder(R.drawable.holder).into(thumbHolder.thumb);
            ((View) thumbHolder.thumb.getParent()).setOnClickListener(new ThumbClickListener(this, position));
        } else if (thumbItem.getPath() != null && thumbItem.getPath().length() > 0) {
            // Reached only for other types with a non-empty path. Otherwise the image and the
            // click listener are cleared, so a recycled holder keeps none of another item's.
            Picasso.with(this.context).cancelRequest(thumbHolder.thumb);
            // The cancelRequest just before keeps a pending Picasso load, started for this view's
            // earlier item, from replacing the local bitmap; the decode itself runs on the calling
            // thread.
            Bitmap bitmap=ImageUtils.loadRotatedBitmap(thumbItem.getPath());
            thumbHolder.thumb.setImageBitmap(bitmap);
            ((View) thumbHolder.thumb.getParent()).setOnClickListener(new LocalThumbClickListener(this, position));
        } else {
            Picasso.with(this.context).cancelRequest(thumbHolder.thumb);
            thumbHolder.thumb.setImageBitmap(null);
            ((View) thumbHolder.thumb.getParent()).setOnClickListener(null);
        }
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
