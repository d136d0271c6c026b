/*
 * Fragment that shows one page of frames in a non-scrolling grid, taking its column count and
 * selection listener from StyledPagerBuilder's static fields. onCreateView inflates the layout and
 * finds the list; onViewCreated then installs the layout manager, reads this page's frames from
 * the FRAME_DATA argument, attaches a FrameGridAdapter and registers a LayoutListener on the
 * list's view tree for the first layout pass.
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
public final class FrameGridFragment extends Fragment {
    RecyclerView recyclerView;
    List<LabelEntry> frames;
    FrameGridAdapter adapter;
    private View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.lib_fragment_frame, container, false);
        this.recyclerView = (RecyclerView)this.rootView.findViewById(R.id.recycler_list_frame);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // columns is static and set by StyledPagerBuilder.build, so that must run before this
        // page's view is created.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(this.getActivity(), StyledPagerBuilder.columns);
        layoutManager.setScrollEnabled(false);
        layoutManager.setReverseLayout(false);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setHasFixedSize(false);
        // The fragment must have arguments holding FRAME_DATA; with no arguments getArguments
        // returns null and this line throws a NullPointerException.
        this.frames = (List) this.getArguments().getSerializable("FRAME_DATA");
        this.adapter = new FrameGridAdapter(this, this.getActivity(), this.recyclerView);
        this.adapter.setSelectionListener(StyledPagerBuilder.pageSelectListener);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
    }
}
