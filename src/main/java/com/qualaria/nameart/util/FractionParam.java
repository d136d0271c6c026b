package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.bk;

final class FractionParam extends FilterAdjuster<bk> {
	private FractionParam(FilterController controller) {
		super(controller);
	}

	@Override
	public void applyValue(int progress) {
		// Bounds 0 and 1; progress alone drives the filter's single argument.
		getFilter().a(_dRange(progress, 0.0F, 1.0F));
	}
}
