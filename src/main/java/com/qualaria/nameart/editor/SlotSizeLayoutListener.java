/*
 * Once layout is done, sizes the base frame view and the first two slot views to the displayed
 * image. It then attaches these views to their wrappers and gives the used slots an add button,
 * running only once.
 */
package com.qualaria.nameart.editor;

import android.view.ViewTreeObserver;

import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

final class SlotSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private FrameEditor _owner;
	/**
	 * Slot count. A value of 1 gives frameView1 the whole safe height, and any other value splits
	 * the height between frameView1 and frameView2.
	 */
	private int _slot;

	SlotSizeLayoutListener (FrameEditor owner, int slot) {
		super();
		_owner = owner;
		_slot = slot;
	}

	@Override
	public void onGlobalLayout() {
		int bg_w = _owner.imageSrc.getDrawable().getIntrinsicWidth();
		_owner.imageSrc.getDrawable().getIntrinsicHeight();
		float scale = ((float) _owner.imageSrc.getWidth() / bg_w);

		int safe_height = FrameEditor.fitImageToWidth(_owner);

		_owner.frameView0.setViewHeight(safe_height);

		// bg_w times scale gives back the displayed width of imageSrc, truncated to int; for
		// example, 720 times 1.5 is 1080.
		_owner.frameView0.setViewWidth((int) (bg_w *scale));
		_owner.frameView1.setViewWidth((int) (bg_w *scale));
		_owner.frameView2.setViewWidth((int) (bg_w *scale));
		// A single slot takes the full height; two slots share it.
		if (_slot == 1) {
			_owner.frameView1.setViewHeight(safe_height);
		}
		else {
			// Integer halving drops the odd pixel, so a safe height of 1001 gives 500 to each
			// view.
			_owner.frameView1.setViewHeight(safe_height/2);
			_owner.frameView2.setViewHeight(safe_height/2);
		}
		FrameEditor.resizeToHeight(_owner, safe_height);

		_owner.sortWrapper0.addView(_owner.frameView0);

		_owner.sortWrapper1.addView(_owner.frameView1);
		_owner.sortWrapper2.addView(_owner.frameView2);

		_owner.frameView1.addItem(_owner.activity, ImageUtils.getAddButtonDrawable(_owner.activity, R.drawable.btn_add));
		// frameView2 is attached in every case but gets an add button only when _slot is 2.
		if (_slot == 2) {
			_owner.frameView2.addItem(_owner.activity, ImageUtils.getAddButtonDrawable(_owner.activity, R.drawable.btn_add));
		}

		// Removing itself keeps the views from being added to their wrappers a second time on
		// later layouts.
		ImageUtils.removeLayoutListener(_owner.imageSrc, this);
	}
}
