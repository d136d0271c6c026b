/*
 * Lists frame categories as cards with a name, a cover and a colored background, and reports the
 * tapped position through FrameItemListener. Items arrive through addItems, which only appends, so
 * the caller must notify the adapter afterwards. When the cover string is a valid URL, Picasso
 * loads it from the network; otherwise it is decoded as a local file path.
 */
package com.qualaria.nameart.Core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import com.qualaria.nameart.View.Object.FrameItem;
import com.mocolara.colorsplasheffectspro.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class FrameAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<FrameItem> items;
    FrameItemListener listener;
    /**
     * Thirty slots, of which the constructor fills indexes 0 to 9; binding reads only indexes 0 to
     * 7.
     */
    private int[] colors;

    public final void addItems(ArrayList<FrameItem> itemList) {
        items.addAll(itemList);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public FrameAdapter(Context con, FrameItemListener listener) {
        context = con;
        this.listener = listener;

        colors = new int[30];
        colors[0] = Color.parseColor("#f7825a");
        colors[1] = Color.parseColor("#7351bd");
        colors[2] = Color.parseColor("#b55dc5");
        colors[3] = Color.parseColor("#ff00af");
        colors[4] = Color.parseColor("#e66d6b");
        colors[5] = Color.parseColor("#ee5584");
        colors[6] = Color.parseColor("#f7b231");
        colors[7] = Color.parseColor("#7bca7b");
        colors[8] = Color.parseColor("#ff8252");
        colors[9] = Color.parseColor("#4aa6ee");

        items = new ArrayList<>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_category_frame_art, parent, false);
        return new FrameArtHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameArtHolder frameArtHolder = (FrameArtHolder) holder;
        frameArtHolder.nameText.setText(items.get(position).getName());

        // The cover is either a remote URL or a local file path
        if (URLUtil.isValidUrl(items.get(position).getCover())) {
            // Picasso loads asynchronously and shows the holder drawable both while loading and if
            // the load fails.
            Picasso.with(this.context).load(items.get(position).getCover())
                    .placeholder(R.drawable.holder)
                    .error(R.drawable.holder)
                    .into(frameArtHolder.coverImage);
        }else {
            // Decodes on the calling thread with no sampling options. BitmapFactory returns null
            // on failure, which leaves the image cleared.
            Bitmap bitmap = BitmapFactory.decodeFile(items.get(position).getCover());
            frameArtHolder.coverImage.setImageBitmap(bitmap);
        }

        // Cycles through eight background colors; for example, position 9 uses colors[1] and
        // position 8 uses colors[0].
        int colorId = position % 8;
        frameArtHolder.frameLayout.setBackgroundColor(colors[colorId]);

        ((View) frameArtHolder.coverImage.getParent()).setOnClickListener(new FrameClickListener(this, position));
    }
}
