/*
 * Stores long values under string keys in a private preferences file named ad_prefs, reached
 * through one shared instance.
 */
package app.game.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the application's SharedPreferences, so they hold across a restart. AdConfig.init
 * hands it the application context.
 */
public class AdPrefs {
    private static AdPrefs instance;
    private static Context appContext;

    private AdPrefs() {
    }

    /**
     * Keeps the application context rather than the one passed in; getLong and putLong rely on
     * this having run.
     */
    static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static AdPrefs getInstance() {
        if (instance == null) {
            instance = new AdPrefs();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
    }

    /**
     * A key that was never written reads as 0.
     */
    public long getLong(String key) {
        return prefs().getLong(key, 0);
    }

    /**
     * apply writes to disk in the background, but a getLong straight afterwards already sees the
     * new value.
     */
    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
