/*
 * Starts saving the name art on a tap. The editor panels are reset, then an EditNameArtSaveTask
 * with save set to true runs, and on success it opens the share screen.
 */
package com.qualaria.nameart.Core.ui;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class EditNameArtSaveListener implements View.OnClickListener {
    private EditNameArtActivity activity;

    EditNameArtSaveListener(EditNameArtActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View view) {

        // Editing must stop before the task is built, because the task's constructor calls
        // clearOverlaySelection.
        activity.artEditor.resetPanels();
        // Both branches run the task on the thread pool executor, so it can proceed alongside
        // other AsyncTasks instead of waiting in the serial queue.
        if (Build.VERSION.SDK_INT >= 11)
            new EditNameArtSaveTask(activity, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            new EditNameArtSaveTask(activity, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

}
