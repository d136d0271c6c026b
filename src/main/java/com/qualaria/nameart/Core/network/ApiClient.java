/*
 * Lazily builds one Retrofit proxy for the content server and hands it out from a synchronized
 * static getter. Callers pass the API id, key, package name, list name and cache key, and get the
 * reply through the Callback.
 */
package com.qualaria.nameart.Core.network;

import com.qualaria.nameart.View.Object.AppConstants;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Retrofit client for the content server's lists ("list_stickers", "list_photo_frames").
 */
public final class ApiClient {
    private static Api api;

    public interface Api {
        @GET("/api")
        void getData(@Query("id") String apiId, @Query("key") String apiKey, @Query("pk") String packageName,
                     @Query("list") String list, @Query("ck") String cacheKey, Callback<Object> callback);
    }

    public static synchronized Api getApi(boolean unused) {
        if (api == null) {
            // Built on the first call, then the same proxy is returned on every later call.
            api = new RestAdapter.Builder().setEndpoint(AppConstants.serverAddress).build().create(Api.class);
        }
        return api;
    }
}
