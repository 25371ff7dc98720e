// Stand-in for the Umeng analytics SDK (not served by any registry): page tracking, logged under
// the tag "UMLog" once UMConfigure has enabled logging.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {

    public enum PageMode {
        LEGACY_AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        log("setPageCollectionMode: " + mode);
    }

    public static void onResume(Context context) {
        log("onResume: " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        log("onPause: " + context.getClass().getName());
    }

    private static void log(String message) {
        if (UMConfigure.isLogEnabled()) {
            Log.i("UMLog", message);
        }
    }
}
