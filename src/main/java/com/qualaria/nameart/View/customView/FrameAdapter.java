/*
 * RecyclerView adapter that shows one page of frame images as grid cells of one fixed size.
 * FrameListFragment creates it empty and later supplies both the frames and the cell size through
 * addFrames, once the list has been laid out. Each bind sizes the cell, loads the frame's image
 * file through Glide and attaches a FrameClickListener that hands the frame to selectListener.
 */
package com.qualaria.nameart.View.customView;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qualaria.nameart.Core.listener.ValueCallback;
import com.qualaria.nameart.model.LabelEntry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mocolara.colorsplasheffectspro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class FrameAdapter extends RecyclerView.Adapter {
    private List<LabelEntry> frames;
    private Context context;
    /**
     * Package-private so FrameClickListener can read it; it may stay null, which that listener
     * checks before calling.
     */
    ValueCallback selectListener;
    /**
     * Cell size in pixels, zero until addFrames runs; each bind copies it into the item's layout
     * params.
     */
    private int itemWidth = 0;
    private int itemHeight = 0;

    public FrameAdapter(FrameListFragment fragment, Context context, RecyclerView recyclerView) {
        this.context = context;
        this.frames = new ArrayList<>();
    }

    public final void setSelectListener(ValueCallback listener) {
        this.selectListener = listener;
    }

    /**
     * Frames are appended, not replaced, so a second call shows both batches; the size passed last
     * applies to every cell.
     */
    public final void addFrames(List<LabelEntry> newFrames, int width, int height) {
        this.itemWidth = width;
        this.itemHeight = height;
        if (this.frames == null) {
            this.frames = new ArrayList<>();
        }

        this.frames.addAll(newFrames);
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return this.frames.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder frameHolder = (FrameViewHolder) holder;
        LabelEntry frame = this.frames.get(position);
        frameHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // This cast holds only while the list uses a grid layout manager, as FrameListFragment
        // sets up.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) frameHolder.rootLayout.getLayoutParams();
        layoutParams.width = this.itemWidth;
        layoutParams.height = this.itemHeight;
        frameHolder.rootLayout.setLayoutParams(layoutParams);
        // getLabel is used as a file path; a missing or unreadable file shows the same null
        // background used as placeholder.
        Glide.with(this.context).load(Uri.fromFile(new File(frame.getLabel()))).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().placeholder(R.drawable.mylibsutil_bg_null).fallback(R.drawable.mylibsutil_bg_null).error(R.drawable.mylibsutil_bg_null).animate(R.anim.anim_fade_in).into(frameHolder.imageView);
        frameHolder.rootLayout.setOnClickListener(new FrameClickListener(this, frameHolder, position, frame));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.lib_item_choose_frame, parent, false));
    }
}
