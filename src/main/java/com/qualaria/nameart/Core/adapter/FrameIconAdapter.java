/*
 * Lists frame categories with a cover, an icon and a name, loading both images with Picasso, and
 * reports the tapped position to FrameItemListener through FrameIconClickListener. Data comes in
 * through setData, and the adapter keeps its own list instance filled with the elements handed in.
 */
package com.qualaria.nameart.Core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualaria.nameart.View.Object.FrameItem;
import com.mocolara.colorsplasheffectspro.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class FrameIconAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<FrameItem> items;
    FrameItemListener listener;

    public FrameIconAdapter(Context con, FrameItemListener listener) {
        this.context = con;
        this.listener = listener;
        // The adapter owns this list, so setData can clear and refill it without holding on to the
        // caller's list.
        this.items = new ArrayList();
    }

    /**
     * Replaces the list without notifying the adapter, so the caller has to trigger the refresh.
     */
    public final void setData(ArrayList<FrameItem> itemList) {
        this.items.clear();
        this.items.addAll(itemList);
    }

    @Override
    public final int getItemCount() {
        // Counts the adapter's own list, which changes only through setData.
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_category_frame, parent, false);
        return new FrameIconHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FrameIconHolder frameIconHolder = (FrameIconHolder) holder;
        // Picasso ties each request to its target view, so a rebind replaces any pending load for
        // that cover or icon view.
        Picasso.with(this.context).load(this.items.get(position).getCover()).into(frameIconHolder.coverImage);
        Picasso.with(this.context).load(this.items.get(position).getIcon()).into(frameIconHolder.icon);
        frameIconHolder.nameText.setText(this.items.get(position).getName());

        ((View) frameIconHolder.coverImage.getParent()).setOnClickListener(new FrameIconClickListener(this, position));
    }
}
