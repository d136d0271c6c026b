/*
 * Binds a list of overlay items to RecyclerView rows that show only a thumbnail and hide the row
 * text. Remote images load through Picasso and local ones are decoded directly. Each branch
 * attaches a different click listener to the thumbnail's parent, built from this adapter and the
 * row position.
 */
package com.qualaria.nameart.Core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import com.qualaria.nameart.View.Object.OverlayItem;
import com.mocolara.colorsplasheffectspro.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class FrameToolsAdapter extends RecyclerView.Adapter {
    private List<OverlayItem> dataList;
    private Context context;
    FrameItemListener listener;

    public FrameToolsAdapter(Context context, List<OverlayItem> dataList, FrameItemListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.dataList != null ? this.dataList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame_tools, parent, false);
        return new ThumbTextHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        ThumbTextHolder thumbHolder = (ThumbTextHolder) holder;
        final OverlayItem item = this.dataList.get(pos);
        thumbHolder.text.setVisibility(View.GONE);
        if (URLUtil.isValidUrl(item.getImagePath())) {
            Picasso.with(context).load(item.getImagePath()).
                    placeholder(R.drawable.holder).
                    into(thumbHolder.thumb);
            ((View) thumbHolder.thumb.getParent()).setOnClickListener(new FrameToolsClickListener(this, pos));
        } else {
            // Cancels any Picasso load still pending on this recycled image view, so a remote
            // image from an earlier row cannot replace the local bitmap set next.
            Picasso.with(context).cancelRequest(thumbHolder.thumb);
            Bitmap bitmap = BitmapFactory.decodeFile(item.getImagePath());
            thumbHolder.thumb.setImageBitmap(bitmap);
            ((View) thumbHolder.thumb.getParent()).setOnClickListener(new LocalFrameToolsClickListener(this, pos));
        }
    }
}
