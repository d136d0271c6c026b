/*
 * Builds a hidden, horizontally scrolling list of style previews inside a given LinearLayout and
 * slides it in and out. Each constructor takes the Activity from its editor, binds a
 * FrameToolsAdapter to the items list and hooks the close button; addStyleFiles later appends to
 * that same list. A tap goes through StylePanelSelectBridge to listener. The visible flag records
 * whether the slide-in has played, so a second hide does not replay the slide-out.
 */
package com.qualaria.nameart.editor;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.qualaria.nameart.Core.adapter.FrameToolsAdapter;
import com.qualaria.nameart.View.Object.OverlayItem;
import com.qualaria.nameart.View.customView.StickerLayerView;
import com.mocolara.colorsplasheffectspro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A sliding panel that shows a horizontal RecyclerView of style previews loaded from assets.
 */
public final class StylePanel {
    private Activity activity;
    private LinearLayout panel;
    private RecyclerView recycler;
    private FrameToolsAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * This same list object is handed to the adapter in initRecycler; addStyleFiles appends to it
     * without notifying the adapter.
     */
    private List<OverlayItem> items = new ArrayList<>();
    private boolean visible;
    /**
     * No constructor sets this; it must be assigned before any item is tapped, because
     * StylePanelSelectBridge calls it without a null check.
     */
    SelectionListener listener;

    public StylePanel(PhotoEditor2 tools, @SuppressWarnings("unused") StickerLayerView stickerView, LinearLayout panel) {
        this.activity = tools.getActivity();
        this.panel = panel;
        // initRecycler reads activity and panel, so those two fields must be set before this call.
        initRecycler(panel);
        panel.setVisibility(View.GONE);
        this.visible = false;
        // The panel layout must contain a view with id btnClose; findViewById returns null
        // otherwise and setOnClickListener then throws.
        bindCloseButton();
    }

    public StylePanel(FrameEditor frameEditor, @SuppressWarnings("unused") StickerLayerView stickerView, LinearLayout panel) {
        this.activity = frameEditor.getActivity();
        this.panel = panel;
        initRecycler(panel);
        panel.setVisibility(View.GONE);
        this.visible = false;
        bindCloseButton();
    }

    private void bindCloseButton() {
        View btnClose = panel.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new StylePanelCloseListener(this));
    }

    // Adds one item per file name in the given style subfolder of the assets
    public final void addStyleFiles(int subfolder, String[] filenames) {
        for (String filename : filenames) {
            items.add(new OverlayItem(
                "file:///android_asset/frame/style/" + subfolder + File.separator + filename,
                "file:///android_asset/frame/style/" + subfolder + File.separator + filename));
        }
    }

    private void initRecycler(@SuppressWarnings("unused") View anchorView) {
        recycler = (RecyclerView) panel.findViewById(R.id.thumbRecycler);
        // Horizontal and not reversed, so the first item sits at the left.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(layoutManager);
        adapter = new FrameToolsAdapter(activity, items, new StylePanelSelectBridge(this));
        recycler.setAdapter(adapter);
    }

    public final void toggle() {
        // A hidden panel slides in and becomes VISIBLE; a shown one is handed to hidePanel.
        if (!visible) {
            Animation slideIn = AnimationUtils.loadAnimation(activity, R.anim.slide_in);
            panel.startAnimation(slideIn);
            visible = true;
            panel.setVisibility(View.VISIBLE);
        } else {
            hidePanel();
        }
    }

    public final void hidePanel() {
        // The slide-out plays only when the panel was shown, but GONE is applied in every case so
        // the view ends hidden regardless of its prior state.
        if (visible) {
            Animation slideOut = AnimationUtils.loadAnimation(activity, R.anim.slide_out);
            panel.startAnimation(slideOut);
            visible = false;
        }
        panel.setVisibility(View.GONE);
    }
}
