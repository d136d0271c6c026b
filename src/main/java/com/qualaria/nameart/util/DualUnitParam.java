package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.av;

final class DualUnitParam extends FilterAdjuster<av> {
	private DualUnitParam(FilterController controller) {
		super(controller);
	}

	@Override
	public void applyValue(int progress) {
		// Both setters receive the same value, so the two always move together.
		getFilter().b(_dRange(progress, 0.0F, 1.0F));
		getFilter().a(_dRange(progress, 0.0F, 1.0F));
	}
}
