/*
 * Turns integer progress into the pixelation filter's pixel size by passing it to _dRange with
 * bounds 1 and 100.
 */
package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;

final class CountParam extends FilterAdjuster<GPUImagePixelationFilter> {
	private CountParam(FilterController controller) {
		super(controller);
	}

	/**
	 * The byte argument is never read; it only picks this package-visible constructor.
	 */
	CountParam(FilterController controller, byte unused) {
		this(controller);
	}

	@Override
	public void applyValue(int progress) {
		getFilter().setPixel(_dRange(progress, 1.0F, 100.0F));
	}
}
