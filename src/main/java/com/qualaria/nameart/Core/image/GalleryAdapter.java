/*
 * Adapts a list of entries with a path field to a grid or list of images loaded by Glide. getView
 * reuses recycled rows through a GalleryHolder stored as the view tag. Load failures are printed
 * and the row is returned anyway.
 */
package com.qualaria.nameart.Core.image;

import android.content.Context;
import com.qualaria.nameart.util.SharedHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mocolara.colorsplasheffectspro.R;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {
    /**
     * Public and filled from outside; getView reads each entry's path field.
     */
    public ArrayList<SharedHelper> items;
    private Context context;
    private LayoutInflater inflater;

    public final Object getItem(int position) {
        return items.get(position);
    }

    public GalleryAdapter(Context context) {
        items = new ArrayList<>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    public final int getCount() {
        return items.size();
    }

    public final long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        GalleryHolder holder;
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.gallery_item, null);
            holder = new GalleryHolder(this);
            holder.image = ((ImageView) view.findViewById(R.id.imgQueue));
            view.setTag(holder);
        } else {
            holder = (GalleryHolder) view.getTag();
        }
        // An exception from Glide here is printed rather than thrown, so the row still appears,
        // showing whatever image it held before.
        try {
            Glide.with(context)
                    .load(items.get(position).path)
                    .into(holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
