package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.bn;

final class StepParam extends FilterAdjuster<bn> {
	private StepParam(FilterController controller) {
		super(controller);
	}

	@Override
	public void applyValue(int progress) {
		// Integer math maps 0..100 to 1..50, e.g. 50 gives 2450/100 = 24, plus 1 = 25.
		getFilter().a(progress * 49 / 100 + 1);
	}
}
