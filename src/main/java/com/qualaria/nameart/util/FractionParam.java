/*
 * Turns integer progress into the opacity filter's opacity by passing it to _dRange with bounds 0
 * and 1.
 */
package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;

final class FractionParam extends FilterAdjuster<GPUImageOpacityFilter> {
	private FractionParam(FilterController controller) {
		super(controller);
	}

	/**
	 * The byte argument is never read; it only picks this package-visible constructor.
	 */
	FractionParam(FilterController controller, byte unused) {
		this(controller);
	}

	@Override
	public void applyValue(int progress) {
		getFilter().setOpacity(_dRange(progress, 0.0F, 1.0F));
	}
}
