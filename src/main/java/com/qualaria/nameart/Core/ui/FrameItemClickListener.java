/*
 * Turns a tap on a frame in FrameDetailActivity into a download of that frame, with isLoading
 * guarding against downloads that overlap.
 */
package com.qualaria.nameart.Core.ui;

import com.qualaria.nameart.util.SharedHelper;
import android.view.View;
import android.widget.AdapterView;

import com.qualaria.nameart.Core.network.DownloadTask;

final class FrameItemClickListener implements AdapterView.OnItemClickListener
{
    final FrameDetailActivity activity;

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // Taps are ignored while a download is pending; in this code,
        // FrameDownloadCallback.onFailure is where the flag is cleared.
        if (!activity.isLoading)
        {
            activity.isLoading = true;
            // The address is the prefix followed by the list entry, so prefix P and entry "a.png"
            // give "Pa.png"; position must index frameData in the order the items are shown.
            String frameAddress = activity.framePrefix + activity.frameData.get(position);
            // FrameDownloadCallback builds the local path with the same SharedHelper.fileNameForUrl(frameAddress), so both
            // must stay in step.
            DownloadTask downloadTask = new DownloadTask(activity, new FrameDownloadCallback(this, frameAddress), (SharedHelper.fileNameForUrl(frameAddress)));
            downloadTask.execute(frameAddress);
        }
    }

    FrameItemClickListener(FrameDetailActivity frameDetailActivity)
    {
        activity = frameDetailActivity;
    }
}
