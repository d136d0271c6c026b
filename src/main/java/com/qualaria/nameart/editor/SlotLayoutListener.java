/*
 * Lays out the editor once its image view has been measured. It computes the ratio of displayed to
 * intrinsic image width and sizes the background image, filter overlay and base frame view to
 * screen width by a safe height. It then positions and sizes up to nine slot wrappers from the
 * editor's frameRects and fills each one with its frame view holding an add button. All inputs and
 * outputs are shared fields of the FrameEditor, and the listener unregisters itself at the end so
 * the work happens on a single layout pass.
 */
package com.qualaria.nameart.editor;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.qualaria.nameart.View.customView.Padding;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.util.SharedHelper;

final class SlotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * Editor whose views and frameRects are read and resized here; set once by the constructor.
	 */
	private FrameEditor _owner;

	SlotLayoutListener (FrameEditor owner) {
		super();
		_owner = owner;
	}

	@Override
	public void onGlobalLayout() {
		// Requires imageSrc to hold a drawable; its intrinsic pixel width is the base that the
		// frame rect values are measured against.
		int bg_w = _owner.imageSrc.getDrawable().getIntrinsicWidth();
		_owner.imageSrc.getDrawable().getIntrinsicHeight();

		// The height returned by FrameEditor.fitImageToWidth is used for the background views and
		// frameView0, and is also passed to resizeToHeight.
		int safe_height = FrameEditor.fitImageToWidth(_owner);
		// Float division gives the display-to-source ratio, e.g. a view 1080 px wide showing a 720
		// px drawable gives scale 1.5.
		float scale = ((float) _owner.imageSrc.getWidth() / bg_w);

		FrameEditor.resizeToHeight(_owner, safe_height);
		int screenWidth = SharedHelper.getDisplayMetrics(_owner.activity).widthPixels;

		// The background image, filter overlay and base frame view all get the screen width by the
		// safe height, so they cover the same area.
		FrameEditor.setSize(_owner.imageSrc, screenWidth, safe_height);
		FrameEditor.setSize(_owner.filterImageView, screenWidth, safe_height);
		_owner.frameView0.setViewWidth(screenWidth);
		_owner.frameView0.setViewHeight(safe_height);

		// Each slot container is placed over its frame rect, scaled to the displayed image width.
		if (_owner.frameRects.size() > 0){
			Padding padding = _owner.frameRects.get(0);
			// Padding fields are used as follows: left is width, right is height, bottom is x and
			// top is y. Each is multiplied by scale, and the width and height are truncated to
			// int. For example, at scale 1.5, left 200, right 300, bottom 40 and top 60 give a 300
			// by 450 box at (60, 90).
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (padding.getLeft() * scale), (int) (padding.getRight() * scale));
			_owner.sortWrapper1.setX(padding.getBottom() * scale);
			_owner.sortWrapper1.setY(padding.getTop() * scale);
			_owner.sortWrapper1.setLayoutParams(params);

			_owner.frameView1.setViewWidth((int) (padding.getLeft() * scale));
			_owner.frameView1.setViewHeight((int) (padding.getRight() * scale));
			// The frame view is attached to its wrapper before addItem gives it the btn_add
			// drawable from ImageUtils.getAddButtonDrawable as its first item.
			_owner.sortWrapper1.addView(_owner.frameView1);
			_owner.frameView1.addItem(_owner.activity, ImageUtils.getAddButtonDrawable(_owner.activity, R.drawable.btn_add));

			// setSize repeats on the wrapper the same scaled width and height already set through
			// the layout params.
			FrameEditor.setSize(_owner.sortWrapper1, (int) (padding.getLeft() * scale), (int) (padding.getRight() * scale));
		}

		// Slots fill by list position. With three rects, only wrappers 1 to 3 are set up and the
		// blocks for 4 to 9 are skipped. Rects past the ninth are never placed, and an empty list
		// leaves every slot wrapper untouched.
		if (_owner.frameRects.size() >= 2) {
			Padding padding = _owner.frameRects.get(1);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (padding.getLeft() * scale), (int) (padding.getRight() * scale));
			_owner.sortWrapper2.setX(padding.getBottom() * scale);
			_owner.sortWrapper2.setY(padding.getTop() * scale);
			_owner.sortWrapper2.setLayoutParams(params);

			_owner.frameView2.setViewWidth((int) (padding.getLeft() * scale));
			_owner.frameView2.setViewHeight((int) (padding.getRight() * scale));
			_owner.sortWrapper2.addView(_owner.frameView2);
			_owner.frameView2.addItem(_owner.activity, ImageUtils.getAddButtonDrawable(_owner.activity, R.drawable.btn_add));

			FrameEditor.setSize(_owner.sortWrapper2, (int) (padding.getLeft() * scale), (int) (padding.getRight() * scale));
		}

		if (_owner.frameRects.size() >= 3) {
			Padding padding = _owner.frameRects.get(2);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (padding.getLeft() * scale), (int) (padding.getRight() * scale));
			_owner.sortWrapper3.setX(padding.getBottom() * scale);
			_owner.sortWrapper3.setY(padding.getTop() * scale);
			_owner.sortWrapper3.setLayoutParams(params);

			_owner.frameView3.setViewWidth((int) (padding.getLeft() * scale));
			_owner.frameView3.setViewHeight((int) (padding.getRight() * scale));
			_owner.sortWrapper3.addView(_owner.frameView3);
			_owner.frameView3.addItem(_owner.activity, ImageUtils.getAddButtonDrawable(_owner.activity, R.drawable.btn_add));

			FrameEditor.setSize(_owner.sortWrapper3, (int) (padding.getLeft() * scale), (int) (padding.getRight() * scale));
		}

		if (_owner.frameRects.size() >= 4) {
			Padding padding = _owner.frameRects.get(3);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (padding.getLeft() * scale), (int) (padding.getRight() * scale));
			_owner.sortWrapper4.setX(padding.getBottom() * scale);
			_owner.sortWrapper4.setY(padding.getTop() * scale);
			_owner.sortWrapper4.setLayoutParams(params);

			_owner.frameView4.setViewWidth((int) (padding.getLeft() * scale));
			_owner.frameView4.setViewHeight((int) (padding.getRight() * scale));
			_owner.sortWrapper4.addView(_owner.frameView4);
			_owner.frameView4.addItem(_owner.activity, ImageUtils.getAddButtonDrawable(_owner.activity, R.drawable.btn_add));

			FrameEditor.setSize(_owner.sortWrapper4, (int) (padding.getLeft() * scale), (int) (padding.getRight() * scale));
		}

		if (_owner.frameRects.size() >= 5) {
			Padding padding = _owner.frameRects.get(4);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (padding.getLeft() * scale), (int) (padding.getRight() * scale));
			_owner.sortWrapper5.setX(padding.getBottom() * scale);
			_owner.sortWrapper5.setY(padding.getTop() * scale);
			_owner.sortWrapper5.setLayoutParams(params);

			_owner.frameView5.setViewWidth((int) (padding.getLeft() * scale));
			_owner.frameView5.setViewHeight((int) (padding.getRight() * scale));
			_owner.sortWrapper5.addView(_owner.frameView5);
			_owner.frameView5.addItem(_owner.activity, ImageUtils.getAddButtonDrawable(_owner.activity, R.drawable.btn_add));

			FrameEditor.setSize(_owner.sortWrapper5, (int) (padding.getLeft() * scale), (int) (padding.getRight() * scale));
		}

		if (_owner.frameRects.size() >= 6) {
			Padding padding = _owner.frameRects.get(5);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (padding.getLeft() * scale), (int) (padding.getRight() * scale));
			_owner.sortWrapper6.setX(padding.getBottom() * scale);
			_owner.sortWrapper6.setY(padding.getTop() * scale);
			_owner.sortWrapper6.setLayoutParams(params);

			_owner.frameView6.setViewWidth((int) (padding.getLeft() * scale));
			_owner.frameView6.setViewHeight((int) (padding.getRight() * scale));
			_owner.sortWrapper6.addView(_owner.frameView6);
			_owner.frameView6.addItem(_owner.activity, ImageUtils.getAddButtonDrawable(_owner.activity, R.drawable.btn_add));

			FrameEditor.setSize(_owner.sortWrapper6, (int) (padding.getLeft() * scale), (int) (padding.getRight() * scale));
		}

		if (_owner.frameRects.size() >= 7) {
			Padding padding = _owner.frameRects.get(6);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (padding.getLeft() * scale), (int) (padding.getRight() * scale));
			_owner.sortWrapper7.setX(padding.getBottom() * scale);
			_owner.sortWrapper7.setY(padding.getTop() * scale);
			_owner.sortWrapper7.setLayoutParams(params);

			_owner.frameView7.setViewWidth((int) (padding.getLeft() * scale));
			_owner.frameView7.setViewHeight((int) (padding.getRight() * scale));
			_owner.sortWrapper7.addView(_owner.frameView7);
			_owner.frameView7.addItem(_owner.activity, ImageUtils.getAddButtonDrawable(_owner.activity, R.drawable.btn_add));

			FrameEditor.setSize(_owner.sortWrapper7, (int) (padding.getLeft() * scale), (int) (padding.getRight() * scale));
		}

		if (_owner.frameRects.size() >= 8) {
			Padding padding = _owner.frameRects.get(7);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (padding.getLeft() * scale), (int) (padding.getRight() * scale));
			_owner.sortWrapper8.setX(padding.getBottom() * scale);
			_owner.sortWrapper8.setY(padding.getTop() * scale);
			_owner.sortWrapper8.setLayoutParams(params);

			_owner.frameView8.setViewWidth((int) (padding.getLeft() * scale));
			_owner.frameView8.setViewHeight((int) (padding.getRight() * scale));
			_owner.sortWrapper8.addView(_owner.frameView8);
			_owner.frameView8.addItem(_owner.activity, ImageUtils.getAddButtonDrawable(_owner.activity, R.drawable.btn_add));

			FrameEditor.setSize(_owner.sortWrapper8, (int) (padding.getLeft() * scale), (int) (padding.getRight() * scale));
		}

		if (_owner.frameRects.size() >= 9) {
			Padding padding = _owner.frameRects.get(8);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (padding.getLeft() * scale), (int) (padding.getRight() * scale));
			_owner.sortWrapper9.setX(padding.getBottom() * scale);
			_owner.sortWrapper9.setY(padding.getTop() * scale);
			_owner.sortWrapper9.setLayoutParams(params);

			_owner.frameView9.setViewWidth((int) (padding.getLeft() * scale));
			_owner.frameView9.setViewHeight((int) (padding.getRight() * scale));
			_owner.sortWrapper9.addView(_owner.frameView9);
			_owner.frameView9.addItem(_owner.activity, ImageUtils.getAddButtonDrawable(_owner.activity, R.drawable.btn_add));

			FrameEditor.setSize(_owner.sortWrapper9, (int) (padding.getLeft() * scale), (int) (padding.getRight() * scale));
		}

		// frameView0 goes into sortWrapper0 only after all slot wrappers have been set up.
		_owner.sortWrapper0.addView(_owner.frameView0);

		// Unregistering makes the sizing and addView calls run on the first global layout only. On
		// a later pass they would try to add views that already have a parent, which Android
		// rejects with an IllegalStateException.
		ImageUtils.removeLayoutListener(_owner.imageSrc, this);
	}
}
