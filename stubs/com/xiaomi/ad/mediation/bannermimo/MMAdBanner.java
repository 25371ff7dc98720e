// Stand-in for the store's ad SDK (not served by any registry): the banner ad loader.
package com.xiaomi.ad.mediation.bannermimo;

import android.app.Application;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAds;

import java.util.ArrayList;
import java.util.List;

public class MMAdBanner {

    private static final String TAG = "MMAdBanner";

    private final String posId;

    public MMAdBanner(Application application, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
        Log.i(TAG, "onCreate posId=" + posId);
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        MMAdError error = StandInAds.checkLoad(TAG, posId);
        if (error != null) {
            listener.onBannerAdLoadError(error);
            return;
        }
        List<MMBannerAd> ads = new ArrayList<>();
        ads.add(new MMBannerAd(posId, config));
        listener.onBannerAdLoaded(ads);
    }

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }
}
