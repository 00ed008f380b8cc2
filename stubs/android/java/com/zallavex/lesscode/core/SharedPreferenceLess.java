// Stand-in for the LessCode helper library, which no registry here serves: a small working replacement written from this app's calls.
package com.zallavex.lesscode.core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Reads and writes the app's default shared preferences. */
public final class SharedPreferenceLess {
    private SharedPreferenceLess() {
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences($.getContext());
    }

    public static String $get(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static boolean $get(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void $put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void $put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
