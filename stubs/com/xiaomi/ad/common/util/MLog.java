// Stand-in for the store's ad SDK (not served by any registry): its debug logger.
package com.xiaomi.ad.common.util;

import android.util.Log;

public class MLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
