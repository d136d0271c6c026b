/*
 * Handles the slide-data response for MainActivity. The "data" string from the received JSON is
 * passed through SharedHelper.decryptAppPayload, stored under "data_slide", and then loadSlides
 * and setupViewPager run. onDataError runs that same pair without storing anything.
 */
package com.qualaria.nameart.Core.ui;

import com.qualaria.nameart.util.SharedHelper;

import com.qualaria.nameart.Core.network.DataCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class MainDataCallback implements DataCallback
{
    private MainActivity activity;

    @Override
    public final void onDataReceived(String str)
    {
        try
        {
            // A body that is not JSON, or that has no "data" key, throws JSONException; the stack
            // trace is printed and the stored data is left untouched.
            String data = (new JSONObject(str)).getString("data");
            if (data != null)
            {
                // Only a non-empty result from SharedHelper.decryptAppPayload is stored and causes a reload.
                data = SharedHelper.decryptAppPayload(data);
                if (data.length() > 0)
                {
                    SharedHelper.put("data_slide", data);
                    // loadSlides runs before setupViewPager, the same order onDataError uses.
                    activity.loadSlides();
                    activity.setupViewPager();
                }
            }
            return;
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return;
    }

    @Override
    public final void onDataError()
    {
        try
        {
            activity.loadSlides();
            activity.setupViewPager();
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return;
        }
    }

    MainDataCallback(MainActivity mainActivity)
    {
        activity = mainActivity;
    }
}
