// Stand-in for the store's ad SDK (not served by any registry): a loaded interstitial ad, shown
// as a plain box in a dialog on the insert activity of its config.
package com.xiaomi.ad.mediation.interstitialad;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAds;

public class MMInterstitialAd {

    private static final String TAG = "MMInterstitialAd";
    private static final int COLOR = 0xFF2E7D32;

    private final String posId;
    private final MMAdConfig config;
    private Dialog dialog;
    private AdInsertActionListener listener;

    MMInterstitialAd(String posId, MMAdConfig config) {
        this.posId = posId;
        this.config = config;
    }

    public void show(AdInsertActionListener actionListener) {
        listener = actionListener;
        Activity activity = config.getInsertActivity();
        MMAdError error = StandInAds.checkPlace(activity);
        if (error != null) {
            Log.i(TAG, "show failed posId=" + posId + " " + error);
            listener.onAdRenderFail(error.errorCode, error.errorMessage);
            return;
        }
        onDestroy();
        View view = StandInAds.buildView(activity, posId, COLOR, false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i(TAG, "click posId=" + posId);
                        listener.onAdClicked();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i(TAG, "close posId=" + posId);
                        dialog.dismiss();
                        listener.onAdDismissed();
                    }
                },
                null);
        dialog = StandInAds.showDialog(activity, view, false);
        Log.i(TAG, "show posId=" + posId);
        listener.onAdShow();
    }

    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            Log.i(TAG, "destroy posId=" + posId);
            dialog.dismiss();
        }
    }

    public interface AdInsertActionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);

        void onAdShow();
    }
}
