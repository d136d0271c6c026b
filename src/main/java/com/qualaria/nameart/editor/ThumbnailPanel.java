/*
 * Holds a hidden, horizontally scrolling strip of thumbnails in a given LinearLayout, slides it in
 * and out, and turns a tapped thumbnail into a file path for listener. Each constructor takes the
 * Activity from its editor, binds a FrameToolsAdapter over items through ThumbSelectBridge and
 * wires the close button to hidePanel. The add methods append OverlayItem pairs of thumbnail and
 * full path to items. On a tap, onThumbSelected either passes the full path straight to listener
 * or downloads it first and lets StyleDownloadCallback pass the local copy's path; a failed
 * download shows showNetworkError's dialog.
 */
package com.qualaria.nameart.editor;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.LinearLayout;

import com.qualaria.nameart.Core.adapter.FrameToolsAdapter;
import com.qualaria.nameart.Core.network.DownloadTask;
import com.qualaria.nameart.View.Object.OverlayItem;
import com.qualaria.nameart.View.customView.StickerLayerView;
import com.mocolara.colorsplasheffectspro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A sliding panel that displays a horizontal RecyclerView of thumbnails.
 */
public final class ThumbnailPanel {
    /**
     * Package-visible so showNetworkError and the download callbacks can build the dialog from it.
     */
    Activity activity;
    private LinearLayout panel;
    private RecyclerView recycler;
    private FrameToolsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<OverlayItem> items = new ArrayList<>();
    /**
     * True only between a toggle that shows the panel and the next hidePanel or hideImmediately.
     */
    boolean visible;
    /**
     * No constructor sets this; it must be assigned before a thumbnail is tapped or a download
     * finishes, as both paths call it without a null check.
     */
    PathCallback listener;

    // Shows the network error dialog after a failed download
    static void showNetworkError(ThumbnailPanel owner) {
        // A single OK button whose DismissErrorListener does nothing, so pressing it just closes
        // the dialog.
        new AlertDialog.Builder(owner.activity).setTitle(R.string.error_title).setMessage(R.string.message_network)
                .setPositiveButton(R.string.ok_btn, new DismissErrorListener(owner)).show();
    }

    /**
     * The trailing int and String arguments and stickerView are not read; only the editor's
     * Activity and the panel are used.
     */
    public ThumbnailPanel(OverlayEditor tools, StickerLayerView stickerView, LinearLayout panel, int unused, String unused2) {
        this.activity = tools.getActivity();
        this.panel = panel;
        // initRecycler reads activity and panel, so both must be assigned before this call.
        initRecycler(panel);
        panel.setVisibility(View.GONE);
        this.visible = false;
        // The panel layout must contain a view with id btnClose, or the null from findViewById
        // makes setOnClickListener throw.
        bindCloseButton();
    }

    public ThumbnailPanel(PhotoEditor tools, @SuppressWarnings("unused") StickerLayerView stickerView, LinearLayout panel) {
        this.activity = tools.getActivity();
        this.panel = panel;
        initRecycler(panel);
        panel.setVisibility(View.GONE);
        this.visible = false;
        bindCloseButton();
    }

    public ThumbnailPanel(PhotoEditor2 tools, @SuppressWarnings("unused") StickerLayerView stickerView, LinearLayout panel) {
        this.activity = tools.getActivity();
        this.panel = panel;
        initRecycler(panel);
        panel.setVisibility(View.GONE);
        this.visible = false;
        bindCloseButton();
    }

    public ThumbnailPanel(FrameEditor tools, @SuppressWarnings("unused") StickerLayerView stickerView, LinearLayout panel) {
        this.activity = tools.getActivity();
        this.panel = panel;
        initRecycler(panel);
        panel.setVisibility(View.GONE);
        this.visible = false;
        bindCloseButton();
    }

    private void bindCloseButton() {
        View btnClose = panel.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new PanelCloseListener(this));
    }

    public final void addThumbs(ArrayList<String> paths, String thumbPrefix, String fullPrefix) {
        // Each relative path gets both prefixes, e.g. "x.png" with "t/" and "f/" yields thumbnail
        // "t/x.png" and full "f/x.png". A null paths list throws here, since it is not checked.
        for (int i = 0; i < paths.size(); i++) {
            items.add(new OverlayItem(thumbPrefix + paths.get(i), fullPrefix + paths.get(i)));
        }
    }

    public final void addThumbPairs(ArrayList<String> thumbPaths, ArrayList<String> fullPaths, String thumbPrefix, String fullPrefix) {
        // A null or empty thumbPaths adds nothing; fullPaths is read at the same index, so it
        // needs at least as many entries as thumbPaths.
        if (thumbPaths != null && thumbPaths.size() > 0) {
            for (int i = 0; i < thumbPaths.size(); i++) {
                items.add(new OverlayItem(thumbPrefix + thumbPaths.get(i), fullPrefix + fullPaths.get(i)));
            }
        }
    }

    public final void addThumbsWithPrefixes(ArrayList<String> thumbPaths, ArrayList<String> fullPaths,
                                            ArrayList<String> thumbPrefixes, ArrayList<String> fullPrefixes) {
        if (thumbPaths != null && thumbPaths.size() > 0) {
            // All four lists share index i, so fullPaths and both prefix lists need at least
            // thumbPaths.size() entries; entry i gets thumbPrefixes[i]+thumbPaths[i] and
            // fullPrefixes[i]+fullPaths[i].
            for (int i = 0; i < thumbPaths.size(); i++) {
                items.add(new OverlayItem(thumbPrefixes.get(i) + thumbPaths.get(i), fullPrefixes.get(i) + fullPaths.get(i)));
            }
        }
    }

    /**
     * Initializes the RecyclerView with horizontal scrolling and sets up the adapter.
     */
    private void initRecycler(@SuppressWarnings("unused") View anchorView) {
        recycler = (RecyclerView) panel.findViewById(R.id.thumbRecycler);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(layoutManager);
        // The same items list goes to the adapter, and its taps reach onThumbSelected through
        // ThumbSelectBridge.
        adapter = new FrameToolsAdapter(activity, items, new ThumbSelectBridge(this));
        recycler.setAdapter(adapter);
    }

    /**
     * index must be a valid position in items. A full path that is a valid URL is downloaded
     * first, with the encoded URL plus ".xa" as the destination. Any other path goes straight to the
     * listener.
     */
    public final void onThumbSelected(int index) {
        String filePath = items.get(index).getFullUrl();
        // URLUtil.isValidUrl picks the branch; a path it rejects, such as a bare relative file
        // name, goes to the listener unchanged.
        if (URLUtil.isValidUrl(filePath)) {
            // The destination name given here must match the one StyleDownloadCallback rebuilds
            // under ImageUtils.stickerDir, or the listener would receive a path to a file that was
            // never written.
            new DownloadTask(activity, new StyleDownloadCallback(this, filePath), com.qualaria.nameart.util.ImageUtils.urlEncode(filePath) + ".xa").execute(filePath);
        } else {
            listener.onPathSelected(filePath);
        }
    }

    public final void toggle() {
        // Hidden: slide in and show. Shown: fall through to hidePanel.
        if (!this.visible) {
            Animation slideIn = AnimationUtils.loadAnimation(activity, R.anim.slide_in);
            panel.startAnimation(slideIn);
            this.visible = true;
            panel.setVisibility(View.VISIBLE);
        } else {
            hidePanel();
        }
    }

    public final void hidePanel() {
        // The slide-out runs only from a shown state, while GONE is applied every time so the
        // panel always ends hidden.
        if (visible) {
            visible = false;
            panel.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_out));
        }
        panel.setVisibility(View.GONE);
    }

    /**
     * Skips the slide-out animation and still clears visible, so the next toggle slides the panel
     * in again.
     */
    public final void hideImmediately() {
        visible = false;
        panel.setVisibility(View.GONE);
    }
}
