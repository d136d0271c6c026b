/*
 * Dialog that shows, in a grid, the locked entries taken from a FrameThumbAdapter, with close and
 * watch-video buttons whose handlers report their view id to the ValueListener and dismiss.
 * buildAdapter copies the path and name of each locked entry into a new thumbnail adapter set to
 * mode 3.
 */
package com.qualaria.nameart.View.customView;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.GridView;

import com.qualaria.nameart.Core.adapter.FrameThumbAdapter;
import com.qualaria.nameart.editor.ValueListener;
import com.mocolara.colorsplasheffectspro.R;

import java.util.ArrayList;

public final class WatchVideoDialog extends Dialog {
    private FrameThumbAdapter adapter;
    private FrameThumbAdapter lockItems;
    private GridView gridView;
    /**
     * Read by CloseClickListener and WatchVideoClickListener when their button is tapped.
     */
    ValueListener listener;

    public WatchVideoDialog(Context context, ValueListener listener, FrameThumbAdapter lockItems) {
        super(context);
        // It must be requested before setContentView or the call
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.setContentView(R.layout.watch_video_dialog);
        this.lockItems = lockItems;
        this.findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
        this.findViewById(R.id.watchVideo).setOnClickListener(new WatchVideoClickListener(this));
        this.gridView = (GridView) this.findViewById(R.id.gridViewItemsLock);
        this.buildAdapter();
        // When lockItems is null no adapter is built, so the grid gets null and shows nothing.
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(new GridItemClickListener(this));
        this.listener = listener;
    }

    private void buildAdapter() {
        if (this.lockItems != null) {
            ArrayList paths = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            Boolean[] locks = this.lockItems.getLocks();

            // locks and getPaths are indexed together, so getPaths needs at least as many entries
            // as locks; a null entry in locks throws when unboxed.
            for (int i = 0; i < locks.length; ++i) {
                if (locks[i]) {
                    paths.add(this.lockItems.getPaths().get(i));
                    names.add(this.lockItems.getName(i));
                }
            }

            this.adapter = new FrameThumbAdapter(this.lockItems.getContext(), paths, names, this.lockItems.getBasePath(), this.lockItems.getPathPrefix(), this.lockItems.getSubDir(), 3);
            this.adapter.setMode(3);
        }

    }
}
