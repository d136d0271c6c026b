// Stand-in for Chartboost SDK's base ad view: a frame that reports its size changes.
package com.chartboost.sdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.chartboost.sdk.request.Impression;

public abstract class BaseView extends FrameLayout {
	public BaseView(Impression owner, Context context) {
		super(context);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		onContentSizeChanged(w, h);
	}

	protected abstract void onContentSizeChanged(int width, int height);
}
