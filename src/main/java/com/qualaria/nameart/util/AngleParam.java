/*
 * Turns integer progress into the hue filter's angle by passing it to _dRange with bounds 0 and
 * 360.
 */
package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

final class AngleParam extends FilterAdjuster<GPUImageHueFilter> {
	private AngleParam(FilterController controller) {
		super(controller);
	}

	/**
	 * The byte argument is never read; it only picks this package-visible constructor.
	 */
	AngleParam(FilterController controller, byte unused) {
		this(controller);
	}

	@Override
	public void applyValue(int progress) {
		getFilter().setHue(_dRange(progress, 0.0F, 360.0F));
	}
}
