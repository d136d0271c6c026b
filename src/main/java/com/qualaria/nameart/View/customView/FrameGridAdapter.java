/*
 * Shows frame thumbnails in a RecyclerView grid, with every cell and image sized from values
 * passed in with the items. addItems records the cell and image sizes, appends the entries and
 * refreshes the list. onCreateViewHolder inflates a cell, and FrameGridViewHolder looks up its
 * views. onBindViewHolder applies the recorded sizes, loads the entry's label with Glide and
 * attaches a FrameGridClickListener, which passes the tapped entry to selectionListener.
 */
package com.qualaria.nameart.View.customView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qualaria.nameart.Core.listener.ExtendedCallback;
import com.qualaria.nameart.model.LabelEntry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mocolara.colorsplasheffectspro.R;

import java.util.ArrayList;
import java.util.List;

final class FrameGridAdapter extends RecyclerView.Adapter {
    private Context context;
    private int imageHeight = 0;
    private int rootHeight = 0;
    private int rootWidth = 0;
    private int imageWidth = 0;
    /**
     * Package-visible so FrameGridClickListener can read it when a cell is tapped; it may stay
     * null.
     */
    ExtendedCallback selectionListener;
    private List<LabelEntry> items;

    public FrameGridAdapter(FrameGridFragment frameGridFragment,Context context, RecyclerView recyclerView) {
        this.context = context;
        items = new ArrayList<LabelEntry>();
    }

    public final void setSelectionListener(ExtendedCallback extendedCallback) {
        this.selectionListener = extendedCallback;
    }

    /**
     * The sizes are shared by all cells, old and new, because notifyDataSetChanged rebinds visible
     * cells with the latest values. Entries are appended rather than replaced, so each call adds
     * to the list.
     */
    public final void addItems(List<LabelEntry> list, int nWidth, int nHeight, int itemWidth, int itemHeight) {
        this.rootWidth = nWidth;
        this.rootHeight = nHeight;
        this.imageWidth = itemWidth;
        this.imageHeight = itemHeight;
        if (this.items == null) {
            items = new ArrayList<LabelEntry>();
        }
        this.items.addAll(list);
        this.notifyDataSetChanged();
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FrameGridViewHolder(this,LayoutInflater.from(context).inflate(R.layout.lib_item_choose_frame, viewGroup, false));
    }

    @Override
    public final long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FrameGridViewHolder frameViewHolder = (FrameGridViewHolder) holder;
        LabelEntry item = this.items.get(i);
        // The image gets two thirds of the fitted size, with integer division first: a width of
        // 300 gives (300/3)<<1 = 200, and 301 also gives 200.
        frameViewHolder.image.getLayoutParams().width = (this.imageWidth / 3) << 1;
        frameViewHolder.image.getLayoutParams().height = (this.imageHeight / 3) << 1;
        frameViewHolder.root.getLayoutParams().width = this.rootWidth;
        frameViewHolder.root.getLayoutParams().height = this.rootHeight;
        // The label is the load source, and the same empty background is shown while loading, for
        // a null source and on error.
        Glide.with(this.context).load((Object) item.getLabel()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().placeholder(R.drawable.mylibsutil_bg_null).fallback(R.drawable.mylibsutil_bg_null).error(R.drawable.mylibsutil_bg_null).animate(R.anim.anim_fade_in).into(frameViewHolder.image);
        // Each bind attaches a fresh listener holding this position and entry, so a recycled cell
        // reports the item it now shows.
        frameViewHolder.root.setOnClickListener(new FrameGridClickListener(this,frameViewHolder,i,item));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
