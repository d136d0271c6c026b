/*
 * On a remove event, starts GalleryActivity for a result under request code 201, passing fromMain
 * set to 0.
 */
package com.qualaria.nameart.editor;

import android.content.Intent;

import com.qualaria.nameart.Core.ui.GalleryActivity;
import com.qualaria.nameart.View.customView.OnRemoveListener;

final class OpenGallery201Listener implements OnRemoveListener {
	private FrameEditor _owner;

	OpenGallery201Listener (FrameEditor owner) {
		super();
		_owner = owner;
	}

	@Override
	public void onRemove() {
		// Acts only while dirty is set; clearing it first means repeated removes launch nothing
		// until it is set again.
		if (_owner.dirty) {
			_owner.dirty = false;
			_owner.activity.startActivityForResult(new Intent(_owner.activity, GalleryActivity.class).putExtra("fromMain", 0), 201);
		}
	}
}
