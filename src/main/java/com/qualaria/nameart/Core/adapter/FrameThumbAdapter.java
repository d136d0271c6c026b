/*
 * Feeds a ListView or GridView with image thumbnails from a list of relative paths, each joined to
 * a prefix and loaded either from the network with Picasso or from local storage. Both
 * constructors build one lock flag per item from the shared WatchToUnlock setting, and getView
 * shows a lock icon from those flags in the detail layout only. The mode field picks one of three
 * row layouts and must be set before rows are inflated, because recycled rows keep the layout they
 * were created with. Paths, names and lock flags are all read by the same position.
 */
package com.qualaria.nameart.Core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mocolara.colorsplasheffectspro.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import com.qualaria.nameart.util.SharedHelper;

public final class FrameThumbAdapter extends BaseAdapter {
    /**
     * Display names returned by getName; the first constructor reuses the paths list itself, so
     * each name equals its path.
     */
    private ArrayList<String> names;
    private ArrayList<String> paths;
    private Context context;
    private String basePath;
    private String pathPrefix;
    private String subDir;
    /**
     * One flag per path, sized to paths.size() when the adapter is built.
     */
    private Boolean[] locks;
    /**
     * Row layout selector: 1 is the detail layout with a lock icon, 3 is the sticker dialog
     * layout, and any other value is the tools layout.
     */
    private int mode;

    public final String getPathPrefix() {
        return pathPrefix;
    }

    public final Boolean[] getLocks() {
        return locks;
    }

    public final String getBasePath() {
        return basePath;
    }

    public final String getSubDir() {
        return subDir;
    }

    public final Context getContext() {
        return context;
    }

    public final ArrayList<String> getPaths() {
        return paths;
    }

    /**
     * Leaves mode at 0 and subDir null, so rows use the tools layout and pathPrefix equals
     * basePath.
     */
    public FrameThumbAdapter(Context context, ArrayList<String> paths, final String basePath) {
        this.context = context;
        this.paths = paths;
        names = paths;
        this.basePath = basePath;
        pathPrefix = basePath;
        // When WatchToUnlock is set, every item is locked; otherwise every third item starting at
        // index 1 is locked, since (i + 2) % 3 == 0 holds for i = 1, 4, 7.
        Boolean isWatchToUnlock = ((Boolean) SharedHelper.get("WatchToUnlock", false));
        locks = new Boolean[paths.size()];
        for (int i = 0; i < paths.size(); i++) {
            if (isWatchToUnlock) {
                locks[i] = true;
            } else if ((i + 2) % 3 == 0) {
                locks[i] = true;
            } else {
                locks[i] = false;
            }
        }
    }

    public FrameThumbAdapter(Context context, ArrayList<String> paths, ArrayList<String> titles, final String basePath, String pathPrefix, final String extraDir, final int mode) {
        this.context = context;
        this.paths = paths;
        names = titles;
        this.basePath = basePath;
        subDir = extraDir;
        this.pathPrefix = pathPrefix;
        if (subDir != null && subDir.length() > 0) {
            // Adds a trailing slash to a non-empty extra directory, so "frames" becomes "frames/";
            // null or empty values stay as given.
            subDir = subDir + "/";
        }
        // The layout mode is the one given. Call setMode to pick another layout before any views
        // are created.
        this.mode = mode;
        Boolean isWatchToUnlock = ((Boolean) SharedHelper.get("WatchToUnlock", false));
        locks = new Boolean[paths.size()];
        for (int i = 0; i < paths.size(); i++) {
            if (isWatchToUnlock) {
                locks[i] = true;
            } else if ((i + 2) % 3 == 0) {
                locks[i] = true;
            } else {
                locks[i] = false;
            }
        }
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final int getCount() {
        return paths.size();
    }

    public final Object getItem(int position) {
        return paths.get(position);
    }

    public final long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public final View getView(int position, View cv, ViewGroup parent) {
        ThumbHolder holder;
        // Read on each call, so a change to WatchToUnlock is seen without rebuilding the adapter;
        // while it is set, the lock icon's visibility is left unchanged.
        Boolean isWatchToUnlock = ((Boolean) SharedHelper.get("WatchToUnlock", false));
        if (cv == null) {
            cv = new View(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (mode == 1) {
                cv = inflater.inflate(R.layout.item_frame_detail, null);
                holder = new ThumbHolder(cv);
                holder.thumb = ((ImageView) cv.findViewById(R.id.imgFrame));
                holder.lock = ((ImageView) cv.findViewById(R.id.imageLock));
                // The lock icon starts hidden and is shown below only if this position's flag is
                // set.
                holder.lock.setVisibility(View.INVISIBLE);
            } else if (mode == 3) {
                cv = inflater.inflate(R.layout.item_sticker_dialog, null);
                holder = new ThumbHolder(cv);
                holder.thumb = ((ImageView) cv.findViewById(R.id.thumb));
            } else {
                cv = inflater.inflate(R.layout.item_frame_tools, null);
                holder = new ThumbHolder(cv);
                holder.thumb = ((ImageView) cv.findViewById(R.id.thumb));
            }
        } else {
            // Recycled rows carry their holder as a tag, which is set at the end of the binding
            // below.
            holder = (ThumbHolder) cv.getTag();
        }
        if (holder != null) {
            if (holder.lock != null && !isWatchToUnlock) {
                if (locks == null || locks.length <= 0) {
                    holder.lock.setVisibility(View.INVISIBLE);
                } else if (locks[position]) {
                    holder.lock.setVisibility(View.VISIBLE);
                } else {
                    holder.lock.setVisibility(View.INVISIBLE);
                }
            }
            // If prefix plus path forms a valid URL, it goes to Picasso with the holder drawable
            // as placeholder and error image. Anything else is decoded as a local file on this
            // thread, and a file that fails to decode gives a null bitmap, which clears the image.
            if (URLUtil.isValidUrl(pathPrefix + paths.get(position))) {
                Picasso.with(context)
                        .load(pathPrefix + paths.get(position))
                        .placeholder(R.drawable.holder)
                        .error(R.drawable.holder)
                        .into(holder.thumb);
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(pathPrefix + paths.get(position));
                holder.thumb.setImageBitmap(bitmap);
            }
            // Alternates white and light grey backgrounds by position, so rows 0, 2 and 4 are
            // white; the sticker layout keeps its own background.
            if (mode != 3) {
                if (position % 2 == 0) {
                    cv.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    cv.setBackgroundColor(Color.parseColor("#f3f3f3"));
                }
            }
            cv.setTag(holder);
        }
        return cv;
    }

    /**
     * Returns the name at the same position as the path; with the first constructor this is the
     * path string.
     */
    public final String getName(int position) {
        return names.get(position);
    }
}
