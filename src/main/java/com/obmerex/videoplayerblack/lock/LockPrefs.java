package com.obmerex.videoplayerblack.lock;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the lock screen's values (password, security answer) in the app's shared preferences.
 */
public class LockPrefs {

    /**
     * Returns the value stored under the key, or "" when nothing is stored.
     */
    public static String getStoredValue(Context context, String key) {
        // A missing key and a stored empty value both give "".
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void storeValue(Context context, String key, String value) {
        // apply writes to disk later, but reads in this process see the new value at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
