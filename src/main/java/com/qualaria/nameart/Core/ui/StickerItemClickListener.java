/*
 * On a sticker tap, decides whether to apply the sticker or offer a rewarded video. The stored
 * WatchToUnlock flag is copied into activity.stickersLoaded. If the flag is false, a locked
 * position opens WatchVideoDialog and an unlocked one goes to onStickerSelected. If the flag is
 * true, every position is applied directly.
 */
package com.qualaria.nameart.Core.ui;

import com.qualaria.nameart.util.SharedHelper;
import android.view.View;
import android.widget.AdapterView;

import com.qualaria.nameart.Core.adapter.FrameThumbAdapter;
import com.qualaria.nameart.View.customView.WatchVideoDialog;

final class StickerItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Package-visible so WatchVideoListener can reach the activity and its app.
     */
    final StickerActivity activity;
    private FrameThumbAdapter adapter;

    StickerItemClickListener(StickerActivity activity, FrameThumbAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.stickersLoaded = (Boolean) SharedHelper.get("WatchToUnlock", Boolean.valueOf(false));
        // IsLoadedVideo is reset to false on every tap, before either branch runs.
        SharedHelper.put("IsLoadedVideo", Boolean.valueOf(false));
        if (!this.activity.stickersLoaded) {
            // getLocks is indexed by the grid position, so its length must cover every position
            // the grid can report.
            if (this.adapter.getLocks()[position]) {
                new WatchVideoDialog(this.activity, new WatchVideoListener(this), this.adapter).show();
            } else {
                StickerActivity.onStickerSelected(this.activity, this.adapter, position);
            }
        } else {
            StickerActivity.onStickerSelected(this.activity, this.adapter, position);
        }
    }
}
