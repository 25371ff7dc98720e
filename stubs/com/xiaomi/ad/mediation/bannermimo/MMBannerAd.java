// Stand-in for the store's ad SDK (not served by any registry): a loaded banner ad, shown as a
// plain box in the banner container of its config.
package com.xiaomi.ad.mediation.bannermimo;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAds;

public class MMBannerAd {

    private static final String TAG = "MMBannerAd";
    private static final int COLOR = 0xFF1565C0;

    private final String posId;
    private final MMAdConfig config;
    private View view;
    private AdBannerActionListener listener;

    MMBannerAd(String posId, MMAdConfig config) {
        this.posId = posId;
        this.config = config;
    }

    public void show(AdBannerActionListener actionListener) {
        listener = actionListener;
        ViewGroup container = config.getBannerContainer();
        MMAdError error = StandInAds.checkPlace(container);
        if (error != null) {
            Log.i(TAG, "show failed posId=" + posId + " " + error);
            listener.onAdRenderFail(error.errorCode, error.errorMessage);
            return;
        }
        if (view == null) {
            view = StandInAds.buildView(container.getContext(), posId, COLOR, false,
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
                            removeView();
                            listener.onAdDismissed();
                        }
                    },
                    null);
        }
        removeView();
        container.addView(view);
        Log.i(TAG, "show posId=" + posId);
        listener.onAdShow();
    }

    public void destroy() {
        Log.i(TAG, "destroy posId=" + posId);
        removeView();
    }

    private void removeView() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);

        void onAdShow();
    }
}
