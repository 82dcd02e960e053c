package com.ralvitix.ghost.call.prank.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Keeps the chosen sound in the app's preferences. Until a sound is chosen, ints read 0 and
 * strings read "Ghost Sound", the first row of the sound list.
 */
public final class SoundPrefs {

    /**
     * Every screen reads and writes the same default file, so SOUND_ID and SOUND_NAME are shared
     * app-wide.
     */
    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static int getInt(String key, Context context) {
        // A stored id of 0 cannot be told apart from one that was never saved.
        return preferences(context).getInt(key, 0);
    }

    public static String getString(String key, Context context) {
        return preferences(context).getString(key, "Ghost Sound");
    }

    public static void putInt(String key, int value, Context context) {
        // apply() updates memory at once and writes to disk later, so a read right after already
        // sees the value.
        preferences(context).edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value, Context context) {
        preferences(context).edit().putString(key, value).apply();
    }
}
