/*
 * Handles action ids from the frame editor. The save id hides the tools, clears the photo view and
 * starts a SaveVerticalFrameTask with save set to true on the thread pool. The discard id finishes
 * the activity, and any other id is ignored.
 */
package com.qualaria.nameart.Core.ui;

import android.os.AsyncTask;

import com.qualaria.nameart.editor.ValueListener;
import com.mocolara.colorsplasheffectspro.R;

final class SaveDiscardListener implements ValueListener {
    private AddFrameVerticalActivity activity;

    SaveDiscardListener(AddFrameVerticalActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onValueChanged(int id) {
		if (id == R.id.save) {

			activity.frameEditor.hideTools();
			activity.frameEditor.clearPhotoView();
			new SaveVerticalFrameTask(activity, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		} else if (id == R.id.discard) {
			activity.finish();
		}
	}

}
