/*
 * Lists saved photos as rows with a title, a creation date and a Glide-loaded thumbnail, and sends
 * taps to the ShareItemListener set by setShareListener. The context sits in a static field
 * because PhotoHolder reads it to size thumbnails. An adapter must therefore be constructed before
 * any holder is created, and the context of the most recently constructed adapter is the one used.
 */
package com.qualaria.nameart.Core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qualaria.nameart.View.Object.PhotoItem;
import com.bumptech.glide.Glide;
import com.mocolara.colorsplasheffectspro.R;

import java.util.ArrayList;

public final class PhotoAdapter extends RecyclerView.Adapter {
    ShareItemListener shareListener;
    /**
     * Static and overwritten by each constructor call; PhotoHolder and every bind read it.
     */
    static Context context;
    private ArrayList<PhotoItem> items;


    public PhotoAdapter(ArrayList<PhotoItem> items, Context context) {
        this.items = items;
        PhotoAdapter.context = context;
    }

    public final void setShareListener(ShareItemListener listener) {
        this.shareListener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        LinearLayout view = (LinearLayout) layoutInflater.inflate(R.layout.item_photo, parent, false);

        return new PhotoHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PhotoHolder photoHolder = (PhotoHolder) holder;
        photoHolder.title.setText(items.get(position).getTitle());
        photoHolder.createDate.setText(items.get(position).getCreateDate());

        // Glide loads the image path asynchronously into the thumbnail, replacing any earlier
        // request for that view.
        Glide.with(context)
                .load(items.get(position).getImagePath())
                .into(photoHolder.thumbnail);

        ((View) photoHolder.thumbnail.getParent()).setOnClickListener(new PhotoClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
