/*
 * Hides the editor's tools layout with View.GONE on every onDeselect call, so it also stops taking
 * layout space.
 */
package com.qualaria.nameart.editor;

import android.view.View;

import com.qualaria.nameart.View.customView.OnDeselectListener;

final class HideSlot8Listener implements OnDeselectListener {
	private FrameEditor _owner;

	HideSlot8Listener (FrameEditor owner) {
		super();
		_owner = owner;
	}

	@Override
	public void onDeselect() {
		_owner.toolsLayout.setVisibility(View.GONE);
	}
}
