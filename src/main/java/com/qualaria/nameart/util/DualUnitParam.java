/*
 * Drives shadows and highlights of the highlight-shadow filter from one progress value. Both go
 * through _dRange with bounds 0 and 1, so they always get equal values.
 */
package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;

final class DualUnitParam extends FilterAdjuster<GPUImageHighlightShadowFilter> {
	private DualUnitParam(FilterController controller) {
		super(controller);
	}

	/**
	 * The byte argument is never read; it only picks this package-visible constructor.
	 */
	DualUnitParam(FilterController controller, byte unused) {
		this(controller);
	}

	@Override
	public void applyValue(int progress) {
		getFilter().setShadows(_dRange(progress, 0.0F, 1.0F));
		getFilter().setHighlights(_dRange(progress, 0.0F, 1.0F));
	}
}
