package com.qualaria.nameart.Core.network;

import android.app.Activity;
import android.os.AsyncTask;
import com.qualaria.nameart.util.SharedHelper;

import org.json.JSONObject;

/**
 * Reads the content config {version, zip, data_art, frobj, notify}, stores its parts, and calls
 * back with the zip address when its version is newer than the installed one; every other outcome
 * reports an error, so the caller always hears back.
 */
public class UpdateDataTask extends AsyncTask<String, Void, String> {
    private final DataCallback callback;

    public UpdateDataTask(Activity activity, DataCallback callback, String url) {
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            return DataLoaderTask.read(urls[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String body) {
        try {
            JSONObject config = new JSONObject(body);
            SharedHelper.put("data_art", config.getJSONObject("data_art").toString());
            SharedHelper.put("frobj", config.getJSONObject("frobj").toString());
            SharedHelper.put("notify", new JSONObject().put("notify", config.getJSONObject("notify")).toString());
            int version = config.getInt("version");
            if (version > (Integer) SharedHelper.get("version", 0)) {
                SharedHelper.put("version_Temp", version);
                callback.onDataReceived(config.getString("zip"));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.onDataError();
    }
}
