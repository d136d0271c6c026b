/*
 * Records slot 3 as the editor's selected index on every change, whether or not its frame view is
 * draggable.
 */
package com.qualaria.nameart.editor;

import android.view.View;

import com.qualaria.nameart.View.customView.OnChangeListener;

final class ShowSlot3Listener implements OnChangeListener {
	private FrameEditor _owner;

	ShowSlot3Listener (FrameEditor owner) {
		super();
		_owner = owner;
	}

	@Override
	public void onChange() {
		_owner.selectedIndex = 3;
		// Tools show only for a draggable slot, and editing is paused before they appear.
		if (_owner.frameView3.dragEnabled) {
			_owner.pauseEditing();
			_owner.toolsLayout.setVisibility(View.VISIBLE);
		}
	}
}
