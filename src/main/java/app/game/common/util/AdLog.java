/*
 * Wraps android.util.Log so that every level, errors included, is dropped while the static debug
 * flag is false; logInfo and logError only forward to info and error.
 */
package app.game.common.util;

import android.util.Log;

/**
 * Log lines of the ad layer; nothing is written until the application turns debug on.
 */
public class AdLog {
    /**
     * Public and read on every call, so a change takes effect from the next line logged.
     */
    public static boolean debug = false;

    public static void debug(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }
}
