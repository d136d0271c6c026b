/*
 * Finishes MainActivity's update once the download ends, and both outcomes clear activity.busy
 * first. On success it empties the frObjDir folder, unzips the downloaded temp zip into it, and
 * promotes version_Temp to version. On failure it only reports the failure.
 */
package com.qualaria.nameart.Core.ui;

import com.qualaria.nameart.util.SharedHelper;
import android.widget.Toast;

import com.qualaria.nameart.Core.network.DownloadCallback;
import com.qualaria.nameart.util.ImageUtils;

import java.io.File;
import java.io.IOException;

final class UpdateDownloadCallback implements DownloadCallback
{
    private MainUpdateCallback updateCallback;

    @Override
    public final void onSuccess()
    {
        updateCallback.activity.busy = false;
        // frObjDir is emptied before unzipping so entries from the previous update do not remain
        // beside the new ones; each name that folder.list() returns is deleted, and an empty
        // folder skips the loop at once.
        File folder = new File(updateCallback.activity.dataDir + ImageUtils.frObjDir);
        if (folder.isDirectory())
        {
            String[] fileList;
            fileList = folder.list();
            int i = 0;
            do
            {
                if (i >= fileList.length)
                    break;
                (new File(folder, fileList[i])).delete();
                i++;
            } while (true);
        }
        // The zip is read from dataDir + tmpDir + separator + tempZipName and unpacked into the
        // same frObjDir path that was just emptied.
        File zipFile = new File(updateCallback.activity.dataDir + ImageUtils.tmpDir + File.separator + ImageUtils.tempZipName);
        File outputFolder = new File(updateCallback.activity.dataDir + ImageUtils.frObjDir);
        try
        {
            ImageUtils.unzip(zipFile, outputFolder);
        }
        catch (IOException ioException)
        {
            ioException.printStackTrace();
            // When unzipping fails, both versions are reset to 0, nothing is promoted and the
            // user is told the update failed.
            SharedHelper.put("version", 0);
            SharedHelper.put("version_Temp", 0);
            Toast.makeText(updateCallback.activity, "Update fail...", Toast.LENGTH_SHORT).show();
            return;
        }
        // A pending version is promoted only when it is positive: version_Temp 7 sets version to 7
        // and resets version_Temp to 0. With version_Temp at 0 the stored version stays as it is,
        // yet the success toast still shows.
        int tempVersion = ((int) SharedHelper.get("version_Temp", 0));
        if (tempVersion > 0)
        {
            SharedHelper.put("version", tempVersion);
            SharedHelper.put("version_Temp", 0);
        }
        Toast.makeText(updateCallback.activity, "Update Successfully!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure()
    {
        updateCallback.activity.busy = false;
        Toast.makeText(updateCallback.activity, "Update fail...", Toast.LENGTH_SHORT).show();
    }

    UpdateDownloadCallback(MainUpdateCallback updateCallback)
    {
        this.updateCallback = updateCallback;
    }
}
