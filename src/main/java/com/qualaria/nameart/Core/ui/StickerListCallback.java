/*
 * Retrofit callback for the sticker list request. Both outcomes clear the activity's loading flag
 * and dismiss its progress dialog if there is one. On success the body is re-serialized with Gson
 * and passed through ImageUtils.getJsonData and SharedHelper.decryptAppPayload. The result is
 * parsed into StickerItem objects that are appended to stickerItems, and then the category views
 * are built and category 0 is shown. A null body, any exception while parsing, or a network
 * failure shows the retry dialog instead.
 */
package com.qualaria.nameart.Core.ui;

import com.qualaria.nameart.View.Object.StickerItem;
import com.qualaria.nameart.util.ImageUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import com.qualaria.nameart.util.SharedHelper;

final class StickerListCallback implements Callback<Object> {
    private StickerActivity app;

    StickerListCallback(StickerActivity app) {
        this.app = app;
    }

    @Override
    public final void success(Object data, Response response) {
        this.app.loading = false;
        if (this.app.progressDialog != null) this.app.progressDialog.dismiss();
        if (data == null) {
            StickerActivity.showNetworkRetryDialog(this.app);
        } else {
            String jsonData = new Gson().toJson(data).toString();
            try {
                // The payload is decoded first; its groups are keyed by their index ("0", "1", ...)
                JSONObject value = new JSONObject(SharedHelper.decryptAppPayload(ImageUtils.getJsonData(jsonData)));
                int i;
                // Keys are looked up from "0" to length()-1, and a missing index is skipped.
                // Example: with keys "0" and "2", length is 2, so "0" is read, "1" is skipped and
                // "2" is never read.
                for (i = 0; i < value.length(); i++) {
                    JSONObject jsonItem = value.optJSONObject(new StringBuilder().append(i).toString());
                    if (jsonItem != null) {
                        StickerItem item = new StickerItem();
                        item.setName(jsonItem.optString("name"));
                        item.setIcon(jsonItem.optString("icon"));
                        item.setUrlPrefix(jsonItem.optString("url_prefix"));
                        JSONArray jsonStickerItem = jsonItem.optJSONArray("list_img");
                        if (jsonStickerItem != null) {
                            for (int j = 0; j < jsonStickerItem.length(); j++) {
                                item.getImageList().add(jsonStickerItem.getString(j));
                            }
                        }
                        // Items are appended, so entries already in stickerItems are kept.
                        this.app.stickerItems.add(item);
                    }
                }
                StickerActivity.addCategoryViews(this.app);
                StickerActivity.showCategory(this.app, 0);
            } catch (Exception e) {
                StickerActivity.showNetworkRetryDialog(this.app);
            }
        }
    }

    @Override
    public final void failure(RetrofitError error) {
        this.app.loading = false;
        if (this.app.progressDialog != null) this.app.progressDialog.dismiss();
        StickerActivity.showNetworkRetryDialog(this.app);
    }
}
