/*
 * Turns the Retrofit frame-list response into FrameItem objects on PhotoFrameActivity. The body is
 * reserialized with Gson, passed through the two helpers, and then parsed as a JSON object whose
 * entries are keyed by index strings. Each parsed entry is appended to activity.frames, and that
 * list is handed to the adapter. The progress dialog is dismissed on the success path, the null
 * path, the exception path and the failure path.
 */
package com.qualaria.nameart.Core.ui;

import com.qualaria.nameart.util.SharedHelper;

import com.qualaria.nameart.View.Object.FrameItem;
import com.qualaria.nameart.util.ImageUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Fills frames from the response and refreshes the adapter; each failure path dismisses the dialog
 * and calls showNetworkErrorDialog.
 */
final class FrameLoadCallback implements Callback<Object> {
    private PhotoFrameActivity activity;

    FrameLoadCallback(PhotoFrameActivity activity) {
        this.activity = activity;
    }

    public final void success(Object data, Response response) {
        if (data == null) {
            this.activity.progressDialog.dismiss();
            this.activity.showNetworkErrorDialog();
            return;
        }
        // The body is turned back into JSON text before it goes through ImageUtils.getJsonData and
        // SharedHelper.decryptAppPayload.
        String body = new Gson().toJson(data).toString();
        try {
            body = SharedHelper.decryptAppPayload(ImageUtils.getJsonData(body));

            JSONObject results = new JSONObject(body);
            // length() counts every key, and the loop looks up the keys "0", "1" and so on up to
            // count - 1. For example, keys 0, 1 and 2 give three items. An index key with no
            // object behind it is skipped by the null check.
            int count = results.length();
            for (int i = 0; i < count; i++) {
                JSONObject data1 = results.optJSONObject(i + "");
                if (data1 != null) {
                    FrameItem item = new FrameItem();
                    item.setName(data1.optString("name"));
                    item.setIcon(data1.optString("icon"));
                    item.setCover(data1.optString("cover"));
                    item.setUrlPrefixThumb(data1.optString("url_prefix_thumb"));
                    // Missing fields do not throw, because optString and optInt fall back to their
                    // defaults.
                    item.setTypeFrame(data1.optInt("type_frame"));
                    item.setUrlPrefix(data1.optString("url_prefix"));
                    JSONArray json1 = data1.optJSONArray("list_img");
                    if (json1 != null) {
                        for (int j = 0; j < json1.length(); j++) {
                            // If an exception is thrown partway through the loop, control goes to
                            // the catch, but the items already added to frames stay in the list.
                            item.getListImg().add(json1.getString(j));
                        }
                    }
                    // Items are appended without clearing frames in this callback.
                    this.activity.frames.add(item);
                }

            }
            // The adapter receives the activity's own frames list and is then told to redraw.
            this.activity.adapter.setData(this.activity.frames);
            this.activity.adapter.notifyDataSetChanged();
            this.activity.progressDialog.dismiss();
        } catch (Exception e) {
            this.activity.progressDialog.dismiss();
            this.activity.showNetworkErrorDialog();
        }
    }

    public final void failure(RetrofitError error) {
        this.activity.progressDialog.dismiss();
        this.activity.showNetworkErrorDialog();
    }
}
