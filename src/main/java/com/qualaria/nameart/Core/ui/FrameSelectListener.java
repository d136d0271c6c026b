package com.qualaria.nameart.Core.ui;

import android.content.Intent;

import com.qualaria.nameart.Core.adapter.FrameItemListener;
import com.qualaria.nameart.View.Object.FrameItem;

/**
 * Opens the tapped category in ChooseFramesActivity, the screen that reads the "name" and "folder"
 * extras. isLoading blocks repeat taps until the list screen is resumed.
 */
final class FrameSelectListener implements FrameItemListener {
    private CategoryFramesActivity activity;

    FrameSelectListener(CategoryFramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        if (!activity.isLoading) {
            activity.isLoading = true;
            FrameItem item = activity.frames.get(position);
            activity.startActivity(new Intent(activity, ChooseFramesActivity.class)
                    .putExtra("name", item.getName()).putExtra("folder", item.getFolder()));
        }
    }
}
