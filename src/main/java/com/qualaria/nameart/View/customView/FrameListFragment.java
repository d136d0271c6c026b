/*
 * Fragment for one page of the frame pager, created through newInstance with that page's frames
 * under FRAME_DATA. onCreateView inflates the list; onViewCreated sets a non-scrolling grid of
 * FrameViewPagerBuilder.columns columns, reads the frames, creates a FrameAdapter wired to the
 * builder's static selectListener, and registers a FrameLayoutListener. That listener later
 * supplies the frames and cell size after the first layout, which is why these fields are
 * package-private.
 */
package com.qualaria.nameart.View.customView;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualaria.nameart.model.LabelEntry;
import com.mocolara.colorsplasheffectspro.R;

import java.util.List;

@SuppressLint("ValidFragment")
public final class FrameListFragment extends Fragment {
    RecyclerView recyclerView;
    List<LabelEntry> frames;
    FrameAdapter adapter;
    private View rootView;

    /**
     * The byte argument is ignored; this constructor only reaches the no-arg one.
     */
    FrameListFragment(byte unused) {
        this();
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment, and the
     * arguments set by newInstance come back with it.
     */
    public FrameListFragment() {
    }

    public static FrameListFragment newInstance(Bundle arguments) {
        FrameListFragment fragment = new FrameListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.lib_fragment_frame, container, false);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recycler_list_frame);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(this.getActivity(), FrameViewPagerBuilder.columns);
        layoutManager.setScrollEnabled(false);
        layoutManager.setReverseLayout(false);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setHasFixedSize(false);
        // Unchecked cast: the bundle must hold a List of LabelEntry under FRAME_DATA, as
        // FramePagerAdapter stores it.
        this.frames = (List<LabelEntry>) this.getArguments().getSerializable("FRAME_DATA");
        this.adapter = new FrameAdapter(this, this.getActivity(), this.recyclerView);
        this.adapter.setSelectListener(FrameViewPagerBuilder.selectListener);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new FrameLayoutListener(this));
    }
}
