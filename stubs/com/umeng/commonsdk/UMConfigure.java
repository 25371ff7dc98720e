// Stand-in for the Umeng analytics SDK (not served by any registry): set-up calls, logged under
// the tag "UMLog" once logging is enabled.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
        if (enabled) {
            Log.i("UMLog", "setLogEnabled: true");
        }
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i("UMLog", "init: deviceType=" + deviceType + " pushSecret=" + pushSecret);
        }
    }
}
