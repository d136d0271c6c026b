package com.qualaria.nameart.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.qualaria.nameart.model.FrameConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Singleton over the "PIP" preferences file. The constructor also sets the instance, so a direct
 * construction replaces what getInstance returns.
 */
public final class PreferenceStore {
    private static PreferenceStore instance = null;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private AssetManager assets;

    /**
     * Created on first call. The Context passed on later calls is ignored.
     */
    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
            return instance;
        }
        return instance;
    }

    public PreferenceStore(Context context) {
        this.prefs = context.getSharedPreferences("PIP", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
        this.assets = context.getAssets();
        Gson gson = new Gson();
        instance = this;
    }

    public final boolean isFirstRun() {
        // A missing or zero "tut" value counts as a first run.
        return this.prefs.getInt("tut", 0) == 0;
    }

    public final void markTutorialSeen() {
        this.editor.putInt("tut", 1);
        // commit writes synchronously before returning.
        this.editor.commit();
    }

    public final ArrayList<FrameConfig> loadImageConfigs() {
        ArrayList<FrameConfig> imageConfigs = new ArrayList<FrameConfig>();
        // Without a stored list the bundled one is read; empty text makes JSONArray throw and the
        // catch returns an empty list.
        String configJson = this.prefs.getString("json_config_image", bundledConfigs());

        try {
            JSONArray imageJsonArray = new JSONArray(configJson);
            // A malformed entry stops the loop, but entries parsed before it are kept.
            for (int configCount = 0; configCount < imageJsonArray.length(); configCount++) {
                int[] coordinates = new int[4];
                // "coordinate" must hold at least four ints, or a JSONException ends parsing.
                JSONArray coordinateArray = imageJsonArray.getJSONObject(configCount).getJSONArray("coordinate");
                coordinates[0] = coordinateArray.getInt(0);
                coordinates[1] = coordinateArray.getInt(1);
                coordinates[2] = coordinateArray.getInt(2);
                coordinates[3] = coordinateArray.getInt(3);
                // optString gives an empty string when a key is missing.
                String mask = imageJsonArray.getJSONObject(configCount).optString("mask");
                String foreground = imageJsonArray.getJSONObject(configCount).optString("foreground");
                String thumb = imageJsonArray.getJSONObject(configCount).optString("thumb");
                imageConfigs.add(new FrameConfig(coordinates, mask, foreground, thumb));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return imageConfigs;
    }

    // Until a list is stored, the configs are the bundled conf.json.
    private String bundledConfigs() {
        try (Scanner scanner = new Scanner(this.assets.open("conf.json"), "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        } catch (IOException e) {
            return "";
        }
    }

    public final String getCloudMash() {
        // Returns an empty string when the value was never stored.
        return this.prefs.getString("CloudMash", "");
    }
}
