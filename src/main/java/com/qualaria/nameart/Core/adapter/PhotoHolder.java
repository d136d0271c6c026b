/*
 * Caches the thumbnail, title and date views of item_photo, and makes the thumbnail a square sized
 * for three cells across the screen.
 */
package com.qualaria.nameart.Core.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

public final class PhotoHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;

    public TextView title;
    public TextView createDate;

    public PhotoHolder(LinearLayout itemView) {
        super(itemView);
        thumbnail = (ImageView) itemView.findViewById(R.id.thumb);
        // Width in dp is the screen width minus 12, divided by 3 with integer division; a 360 dp
        // screen gives (360 - 12) / 3 = 116.
        int cellWidth = (ImageUtils.getScreenWidthDp(PhotoAdapter.context) - 12) / 3;
        int pixelCellWidth = (int) ImageUtils.dpToPx(PhotoAdapter.context, (float) cellWidth);
        thumbnail.getLayoutParams().height = pixelCellWidth;
        thumbnail.getLayoutParams().width = pixelCellWidth;
        // Applies the layout params, which were edited in place above.
        thumbnail.requestLayout();
        title = (TextView) itemView.findViewById(R.id.title);
        createDate = (TextView) itemView.findViewById(R.id.createDate);
    }
}
