/*
 * Starts saving the vertical frame in the background after tidying the editor's on-screen state.
 */
package com.qualaria.nameart.Core.ui;

import android.os.AsyncTask;
import android.view.View;

final class AddFrameSaveClickListener implements View.OnClickListener
{
    private AddFrameVerticalActivity activity;

    public final void onClick(View view)
    {
        // The tools are hidden and the photo view cleared before the task is built, so both
        // changes are already made when saving starts.
        activity.frameEditor.hideTools();
        activity.frameEditor.clearPhotoView();
        SaveVerticalFrameTask saveFrameTask = new SaveVerticalFrameTask(activity, true);
        // Using the thread-pool executor lets this task run alongside other AsyncTasks instead of
        // queueing behind them on the default serial executor.
        saveFrameTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    AddFrameSaveClickListener(AddFrameVerticalActivity addFrameVerticalActivity)
    {
        activity = addFrameVerticalActivity;
    }
}
