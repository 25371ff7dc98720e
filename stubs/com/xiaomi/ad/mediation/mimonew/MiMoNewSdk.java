// Stand-in for the store's ad SDK (not served by any registry): SDK start-up. The ad loaders
// refuse to load until init has been given an app id.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    private static final String TAG = "MiMoNewSdk";
    private static final int ERROR_NO_APP_ID = -1;

    private static volatile boolean ready;

    public static void init(Context context, String appId, String appToken, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        Log.i(TAG, "init appId=" + appId + " appToken=" + appToken + " config=" + config);
        ready = !TextUtils.isEmpty(appId);
        if (!ready) {
            Log.i(TAG, "init failed: empty app id");
            listener.onFailed(ERROR_NO_APP_ID);
            return;
        }
        listener.onSuccess();
    }

    public static boolean isReady() {
        return ready;
    }
}
