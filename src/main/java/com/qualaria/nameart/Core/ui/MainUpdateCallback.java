/*
 * First step of MainActivity's update. When data is received, it starts the download and hands
 * completion to UpdateDownloadCallback, which clears activity.busy; on error, busy is cleared
 * here.
 */
package com.qualaria.nameart.Core.ui;

import android.os.AsyncTask;

import com.qualaria.nameart.Core.network.DataCallback;
import com.qualaria.nameart.Core.network.UpdateDownloadTask;

final class MainUpdateCallback implements DataCallback
{
    final MainActivity activity;

    @Override
    public final void onDataReceived(String tempFileName)
    {
        // The same tempFileName is passed both to the constructor and as the task's execute
        // parameter.
        new UpdateDownloadTask(activity, new UpdateDownloadCallback(this), tempFileName)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, tempFileName);
    }

    @Override
    public final void onDataError()
    {
        activity.busy = false;
    }

    MainUpdateCallback(MainActivity mainActivity)
    {
        activity = mainActivity;
    }
}
