package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.ba;

final class VerticalOffsetParam extends FilterAdjuster<ba> {
	private VerticalOffsetParam(FilterController controller) {
		super(controller);
	}

	@Override
	public void applyValue(int progress) {
		// Only the middle argument follows progress; the first and last stay fixed at 0 and 1.
		getFilter().a(0.0F, _dRange(progress, 0.0F, 1.0F), 1.0F);
	}
}
