/*
 * Keeps values in a private preferences file that survives restarts; init must run before any
 * write, and JNIHelper.init does this.
 */
package com.velsavex.Local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values the SDK keeps on the device between runs.
 */
public class LocalTools {
    private static SharedPreferences preferences = null;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("velsavex_local", Context.MODE_PRIVATE);
    }

    public static void setLocalDataLong(String key, long value) {
        // apply commits in memory at once and writes to disk in the background, so the caller
        // never waits.
        preferences.edit().putLong(key, value).apply();
    }
}
