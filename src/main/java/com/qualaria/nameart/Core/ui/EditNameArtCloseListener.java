/*
 * Tapping the attached view finishes EditNameArtActivity, leaving the editor without saving.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class EditNameArtCloseListener implements View.OnClickListener {
    private EditNameArtActivity activity;

    EditNameArtCloseListener(EditNameArtActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View view) {
        activity.finish();

	}

}
