/*
 * Lists filter preview thumbnails from a supplied ThumbnailItem list. Each bound thumbnail shows
 * its bitmap aligned to the start and, when tapped, passes its filter to the ThumbnailCallback
 * through FilterClickListener. The adapter keeps the caller's list reference, so changes to that
 * list appear once the caller notifies the adapter.
 */
package com.qualaria.nameart.Core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mocolara.colorsplasheffectspro.R;

import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    com.zomato.photofilters.utils.ThumbnailCallback listener;
    private List<com.zomato.photofilters.utils.ThumbnailItem> items;
    /**
     * Static, so one value is shared by every FilterAdapter. Both binding and FilterClickListener
     * write it, and it starts at -1 before any bind.
     */
    static int selectedPosition = -1;

    public FilterAdapter(List<com.zomato.photofilters.utils.ThumbnailItem> thumbnailItemList, com.zomato.photofilters.utils.ThumbnailCallback listener) {
        new StringBuilder("Thumbnails Adapter has ").append(thumbnailItemList.size()).append(" items");
        this.items = thumbnailItemList;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_thumbnail_item, parent, false);
        return new FilterThumbHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        com.zomato.photofilters.utils.ThumbnailItem itemThumb = items.get(position);
        FilterThumbHolder filterThumbHolder = (FilterThumbHolder) holder;
        filterThumbHolder.thumbnail.setImageBitmap(itemThumb.image);
        filterThumbHolder.thumbnail.setScaleType(ImageView.ScaleType.FIT_START);
        // Holds the most recently bound position, which need not be the visible or tapped row.
        selectedPosition = position;
        filterThumbHolder.thumbnail.setOnClickListener(new FilterClickListener(this, itemThumb, position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
