// Stand-in for the store's game-centre SDK (not served by any registry): init, the exit dialog
// and payment. There is no billing behind it, so every payment is answered as not paid.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;

public class MiCommplatform {

    private static final String TAG = "MiCommplatform";
    private static final int EXIT_CONFIRMED = 10001;
    private static final int EXIT_CANCELLED = 10000;
    private static final int PAY_NOT_PAID = -1;

    private static final MiCommplatform INSTANCE = new MiCommplatform();

    private MiCommplatform() {
    }

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        Log.i(TAG, "Init appId=" + appInfo.getAppId());
        listener.finishInitProcess(new ArrayList<String>(), 0);
        // No splash screen here, so the splash ends at once.
        listener.onMiSplashEnd();
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        Log.i(TAG, "miAppExit");
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i(TAG, "miAppExit: exit");
                        listener.onExit(EXIT_CONFIRMED);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i(TAG, "miAppExit: cancel");
                        listener.onExit(EXIT_CANCELLED);
                    }
                })
                .show();
    }

    /**
     * Calls back at once with no payment screen, unlike the SDK, which opens its checkout and
     * reports only after the user pays or cancels.
     */
    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        Log.i(TAG, "miUniPay productCode=" + buyInfo.getProductCode() + " count=" + buyInfo.getCount()
                + " cpOrderId=" + buyInfo.getCpOrderId() + " -> not paid (" + PAY_NOT_PAID + ")");
        listener.finishPayProcess(PAY_NOT_PAID);
    }
}
