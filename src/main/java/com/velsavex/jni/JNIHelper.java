/*
 * Reads assets/sdk_config.json once into a raw JSON object and a typed SdkConfig. It also gives
 * lookups into that file and the activity's orientation.
 */
package com.velsavex.jni;

import android.app.Activity;

import com.velsavex.Local.LocalTools;
import com.velsavex.configs.SdkConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Gives the ad code the settings of assets/sdk_config.json and the screen facts it needs.
 */
public class JNIHelper {
    private static JSONObject localConfig = null;
    /**
     * Null until init has run; VivoAd and the log calls read it.
     */
    private static SdkConfig sdkConfig = null;

    /**
     * Reads the settings file; the host calls it once, before creating VivoAd.
     */
    public static void init(Activity activity) {
        // Runs before parsing, so preferences open even if the file then fails.
        LocalTools.init(activity);
        try (InputStream in = activity.getAssets().open("sdk_config.json")) {
            localConfig = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            sdkConfig = new SdkConfig();
            sdkConfig.adName = localConfig.getString("adName");
            JSONArray slots = localConfig.getJSONArray("intersititialAds");
            for (int i = 0; i < slots.length(); i++) {
                SdkConfig.AdSlot slot = new SdkConfig.AdSlot();
                slot.type = slots.getJSONObject(i).getString("type");
                slot.id = slots.getJSONObject(i).getString("id");
                sdkConfig.intersititialAds.add(slot);
            }
        } catch (Exception e) {
            // A missing file, bad JSON, or a missing adName, type or id all end here, rethrown
            // unchecked with the cause kept.
            throw new IllegalStateException("sdk_config.json cannot be read", e);
        }
    }

    public static SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    /**
     * Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2).
     */
    public static int getScreenOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }

    /**
     * opt* gives a default instead of throwing when the key is absent; init must have set
     * localConfig.
     */
    public static String getLocalConfigStr(String key) {
        return localConfig.optString(key);
    }

    public static int getLocalConfigInt(String key) {
        return localConfig.optInt(key);
    }
}
