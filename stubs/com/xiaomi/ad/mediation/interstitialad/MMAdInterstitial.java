// Stand-in for the store's ad SDK (not served by any registry): the interstitial ad loader.
package com.xiaomi.ad.mediation.interstitialad;

import android.app.Application;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAds;

import java.util.ArrayList;
import java.util.List;

public class MMAdInterstitial {

    private static final String TAG = "MMAdInterstitial";

    private final String posId;

    public MMAdInterstitial(Application application, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
        Log.i(TAG, "onCreate posId=" + posId);
    }

    public void load(MMAdConfig config, InsertAdListener listener) {
        MMAdError error = StandInAds.checkLoad(TAG, posId);
        if (error != null) {
            listener.onInsertAdLoadError(error);
            return;
        }
        List<MMInterstitialAd> ads = new ArrayList<>();
        ads.add(new MMInterstitialAd(posId, config));
        listener.onInsertAdLoaded(ads);
    }

    public interface InsertAdListener {
        void onInsertAdLoadError(MMAdError error);

        void onInsertAdLoaded(List<MMInterstitialAd> ads);
    }
}
