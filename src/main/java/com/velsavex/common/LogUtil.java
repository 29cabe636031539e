package com.velsavex.common;

import android.util.Log;

public class LogUtil {

    /**
     * Writes the parts, joined as they are, as one debug line under the tag.
     */
    public static void debug(String tag, Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            // A null part appears as the text null, and no separator goes between parts.
            line.append(part);
        }
        Log.d(tag, line.toString());
    }
}
