/*
 * Turns integer progress into the monochrome filter's intensity by passing it to _dRange with
 * bounds 0 and 1.
 */
package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;

final class UnitParam extends FilterAdjuster<GPUImageMonochromeFilter> {
	private UnitParam(FilterController controller) {
		super(controller);
	}

	/**
	 * The byte argument is never read; it only picks this package-visible constructor.
	 */
	UnitParam(FilterController controller, byte unused) {
		this(controller);
	}

	@Override
	public void applyValue(int progress) {
		getFilter().setIntensity(_dRange(progress, 0.0F, 1.0F));
	}
}
