/*
 * Sets the posterize filter's color levels from progress without _dRange.
 */
package com.qualaria.nameart.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;

final class StepParam extends FilterAdjuster<GPUImagePosterizeFilter> {
	private StepParam(FilterController controller) {
		super(controller);
	}

	StepParam(FilterController controller, byte unused) {
		this(controller);
	}

	@Override
	public void applyValue(int progress) {
		// Integer arithmetic maps 0 to 1, 50 to 25 (2450 / 100 + 1) and 100 to 50.
		getFilter().setColorLevels(progress * 49 / 100 + 1);
	}
}
