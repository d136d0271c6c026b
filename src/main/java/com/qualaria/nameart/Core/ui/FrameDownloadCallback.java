/*
 * Reacts to the end of a frame download that FrameItemClickListener started. On success it opens
 * AddStickerFrameActivity on the downloaded file and passes along the detail screen's frame
 * settings. On failure it clears isLoading so that tapping works again.
 */
package com.qualaria.nameart.Core.ui;

import android.content.Intent;
import com.qualaria.nameart.util.SharedHelper;
import android.widget.Toast;

import com.qualaria.nameart.Core.network.DownloadCallback;
import com.qualaria.nameart.util.ImageUtils;

import java.io.File;

final class FrameDownloadCallback implements DownloadCallback
{
    private FrameItemClickListener frameItemClickListener;
    private String remoteUrl;

    @Override
    public final void onSuccess()
    {
        // The local path is stickerDir, then a separator, then the name
        // SharedHelper.fileNameForUrl gives for remoteUrl; this is the same name
        // FrameItemClickListener handed to DownloadTask.
        FrameItemClickListener clickListener = frameItemClickListener;
        String pathToView = ImageUtils.stickerDir + File.separator + SharedHelper.fileNameForUrl(remoteUrl);
        Intent intent = new Intent(clickListener.activity, AddStickerFrameActivity.class);
        intent.putExtra("path", pathToView);
        // The type, data and two prefix extras are copied from FrameDetailActivity's frameType,
        // frameData, framePrefix and thumbPrefix under the keys "type", "data", "preFix" and
        // "preFixThum".
        intent.putExtra("type", clickListener.activity.frameType);
        intent.putExtra("data", clickListener.activity.frameData);
        intent.putExtra("preFix", clickListener.activity.framePrefix);
        intent.putExtra("preFixThum", clickListener.activity.thumbPrefix);
        clickListener.activity.startActivity(intent);
    }

    @Override
    public final void onFailure()
    {
        // On failure the user sees a toast, and isLoading is cleared so another tap can retry.
        frameItemClickListener.activity.isLoading = false;
        Toast.makeText(frameItemClickListener.activity, "Download fail...", Toast.LENGTH_SHORT).show();
    }

    FrameDownloadCallback(FrameItemClickListener frameItemClickListener, String frameAddress)
    {
        this.frameItemClickListener = frameItemClickListener;
        remoteUrl = frameAddress;
    }
}
