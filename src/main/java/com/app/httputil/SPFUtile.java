package com.app.httputil;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Keeps the app's small settings (token, class_id, group_id, ...) in one SharedPreferences file.
 */
public class SPFUtile {
    private static final String FILE_NAME = "sand_app";

    private static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Merges the entries into the file; other keys are kept. A null value removes its key.
     */
    public static void saveSharePreferensFinals(Map<String, String> map, Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // An empty map writes nothing but still applies.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // apply updates the in-memory copy at once, so a read right after sees the new values.
        editor.apply();
    }

    /**
     * Returns the stored value, "" when the key is absent.
     */
    public static String getSharePreferensFinals(String key, Context context) {
        // Callers cannot tell an absent key from one saved as "".
        return getPreferences(context).getString(key, "");
    }
}
