/*
 * Shows a fixed palette as a RecyclerView of color swatches. The constructor only allocates the
 * array, so initColors must run before binding. Each bound swatch gets its color as its background
 * and a ColorClickListener that hands that color to the listener.
 */
package com.qualaria.nameart.Core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mocolara.colorsplasheffectspro.R;

public final class ColorListAdapter extends RecyclerView.Adapter {
    FrameItemListener listener;
    /**
     * Has 30 slots, but initColors fills only indexes 0 to 17; until it runs, every slot keeps
     * Java's default 0.
     */
    int[] colors;

    public ColorListAdapter(Context con, FrameItemListener listener) {
        this.listener = listener;
        colors = new int[30];
    }

    public final void initColors() {
        colors[0] = -16777216;
        colors[1] = -10084353;
        colors[2] = -4560440;
        colors[3] = -16732162;
        colors[4] = -256;
        colors[5] = -5235909;
        colors[6] = -1158321;
        colors[7] = -8293610;
        colors[8] = -16776961;
        colors[9] = -1238236;
        colors[10] = -5866414;
        colors[11] = -16747845;
        colors[12] = -12797831;
        colors[13] = -13434805;
        colors[14] = -16711936;
        colors[15] = -8553091;
        colors[16] = -746816;
        colors[17] = -16282978;

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_color, parent, false);
        return new ColorHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorHolder colorHolder = (ColorHolder) holder;
        // Setting the background on every bind means a recycled holder never keeps the previous
        // swatch's color.
        colorHolder.itemView.setBackgroundColor(colors[position]);
        colorHolder.itemView.setOnClickListener(new ColorClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        // Matches the 18 slots that initColors fills, so binding never reads an unfilled entry.
        return 18;
    }
}
