/*
 * Feeds progress into the levels filter's setMin. Only the middle argument comes from _dRange
 * between 0 and 1, while the first stays at 0 and the last at 1.
 */
package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;

final class VerticalOffsetParam extends FilterAdjuster<GPUImageLevelsFilter> {
	private VerticalOffsetParam(FilterController controller) {
		super(controller);
	}

	/**
	 * The byte argument is never read; it only picks this package-visible constructor.
	 */
	VerticalOffsetParam(FilterController controller, byte unused) {
		this(controller);
	}

	@Override
	public void applyValue(int progress) {
		getFilter().setMin(0.0F, _dRange(progress, 0.0F, 1.0F), 1.0F);
	}
}
