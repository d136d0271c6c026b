package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.ax;

final class AngleParam extends FilterAdjuster<ax> {
	private AngleParam(FilterController controller) {
		super(controller);
	}

	@Override
	public void applyValue(int progress) {
		// Uses bounds 0 and 360, unlike the 0 to 1 bounds of sibling adjusters.
		getFilter().a(_dRange(progress, 0.0F, 360.0F));
	}
}
