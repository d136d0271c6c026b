package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.bg;

final class UnitParam extends FilterAdjuster<bg> {
	private UnitParam(FilterController controller) {
		super(controller);
	}

	@Override
	public void applyValue(int progress) {
		// Same 0 to 1 bounds as FractionParam, but applied to a different filter type.
		getFilter().a(_dRange(progress, 0.0F, 1.0F));
	}
}
