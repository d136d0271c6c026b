/*
 * Opens ShareActivity for the tapped saved image. It passes the image's title as saveName, type 1,
 * the activity's full names list as Images, and the tapped index as currentImage.
 */
package com.qualaria.nameart.Core.ui;

import android.content.Intent;

import com.qualaria.nameart.Core.adapter.ShareItemListener;

final class MyPhotoItemListener implements ShareItemListener {
    private MyPhotoActivity activity;

    MyPhotoItemListener(MyPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int i) {
        Intent intent = new Intent(this.activity, ShareActivity.class);
        intent.putExtra("saveName", this.activity.items.get(i).getTitle());
        intent.putExtra("type", 1);
        intent.putExtra("Images", this.activity.names);
        intent.putExtra("currentImage", i);
        // Request code 435 lets MyPhotoActivity's result handling tell this launch apart from
        // other launches.
        this.activity.startActivityForResult(intent, 435);
    }
}
