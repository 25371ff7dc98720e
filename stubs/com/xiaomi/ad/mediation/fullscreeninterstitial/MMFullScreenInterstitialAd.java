// Stand-in for the store's ad SDK (not served by any registry): a loaded full-screen
// interstitial ad, shown as a plain box in a full-screen dialog with skip and close buttons.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAds;

public class MMFullScreenInterstitialAd {

    private static final String TAG = "MMFullScreenAd";
    private static final int COLOR = 0xFF6A1B9A;

    private final String posId;
    private final MMAdConfig config;
    private Dialog dialog;
    private FullScreenInterstitialAdInteractionListener listener;

    MMFullScreenInterstitialAd(String posId, MMAdConfig config) {
        this.posId = posId;
        this.config = config;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    public void showAd(Activity activity) {
        final MMFullScreenInterstitialAd ad = this;
        MMAdError error = StandInAds.checkPlace(activity);
        if (error != null) {
            Log.i(TAG, "show failed posId=" + posId + " " + error);
            listener.onAdRenderFail(ad, error.errorCode, error.errorMessage);
            return;
        }
        onDestroy();
        View view = StandInAds.buildView(activity, posId, COLOR, true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i(TAG, "click posId=" + posId);
                        listener.onAdClicked(ad);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i(TAG, "video complete, close posId=" + posId);
                        dialog.dismiss();
                        listener.onAdVideoComplete(ad);
                        listener.onAdClosed(ad);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i(TAG, "skip, close posId=" + posId);
                        dialog.dismiss();
                        listener.onAdVideoSkipped(ad);
                        listener.onAdClosed(ad);
                    }
                });
        dialog = StandInAds.showDialog(activity, view, true);
        Log.i(TAG, "show posId=" + posId + " orientation=" + config.videoOrientation);
        listener.onAdShown(ad);
    }

    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            Log.i(TAG, "destroy posId=" + posId);
            dialog.dismiss();
        }
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);

        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }
}
