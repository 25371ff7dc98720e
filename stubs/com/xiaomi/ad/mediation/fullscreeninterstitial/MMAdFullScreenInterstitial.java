// Stand-in for the store's ad SDK (not served by any registry): the full-screen interstitial
// (video) ad loader.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Application;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAds;

public class MMAdFullScreenInterstitial {

    private static final String TAG = "MMAdFullScreenInterstitial";

    private final String posId;

    public MMAdFullScreenInterstitial(Application application, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
        Log.i(TAG, "onCreate posId=" + posId);
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        MMAdError error = StandInAds.checkLoad(TAG, posId);
        if (error != null) {
            listener.onFullScreenInterstitialAdLoadError(error);
            return;
        }
        listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(posId, config));
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }
}
