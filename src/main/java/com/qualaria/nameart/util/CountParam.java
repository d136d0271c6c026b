package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.bm;

final class CountParam extends FilterAdjuster<bm> {
	private CountParam(FilterController controller) {
		super(controller);
	}

	@Override
	public void applyValue(int progress) {
		// The lower bound here is 1 rather than 0, unlike the unit-range adjusters.
		getFilter().a(_dRange(progress, 1.0F, 100.0F));
	}
}
