/*
 * Shows a list of frame configurations as selectable icons in a RecyclerView, with at most one
 * marked enabled after a click. Clicks go through MaskClickListener, which calls selectItem and
 * then refreshes the list. onBindViewHolder then paints each row's background from its item's
 * enabled flag.
 */
package com.qualaria.nameart.Core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualaria.nameart.model.FrameConfig;
import com.mocolara.colorsplasheffectspro.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public final class MaskConfigAdapter extends RecyclerView.Adapter {
    private ArrayList<FrameConfig> items;
    private Context context;
    FrameItemListener listener;

    public MaskConfigAdapter(Context context, FrameItemListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    /**
     * Sets enabled only on the given index and clears it on all others; an index outside the list
     * matches nothing, so every item ends up cleared.
     */
    public final void selectItem(int position) {
        for (int i = 0; i < items.size(); i++) {
            if (i == position) {
                items.get(position).enabled = true;
            } else {
                items.get(i).enabled = false;
            }
        }
    }

    public final void addItem(FrameConfig item) {
        items.add(item);
    }

    /**
     * Replaces the list reference. Neither this method nor addItem notifies the RecyclerView, so
     * rows change only after a notify call.
     */
    public final void setItems(ArrayList<FrameConfig> items) {
        this.items = items;
    }

    public final int getItemCount() {
        return items.size();
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mask_config, parent, false);
        return new MaskViewHolder(view);
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MaskViewHolder mHolder = (MaskViewHolder) holder;
        // Items read from JSON hold an icon file path; the others hold a drawable resource name,
        // resolved through getIdentifier against this app's package.
        if (items.get(position).fromJson) {
            Picasso.with(context).load(new File(items.get(position).iconUrl)).into(mHolder.cover);
        } else {
            String iconName = items.get(position).iconUrl;
            int imageResource = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
            Picasso.with(context).load(imageResource).into(mHolder.cover);
        }
        if (items.get(position).enabled) {
            mHolder.mainLayout.setBackgroundResource(R.drawable.background_item_selected);
        } else {
            mHolder.mainLayout.setBackgroundResource(R.drawable.background_item_not_select);
        }
        ((View) mHolder.cover.getParent()).setOnClickListener(new MaskClickListener(this, position));
    }
}
