// Stand-in for the store's ad SDK (not served by any registry): the reward video ad loader.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Application;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAds;

public class MMAdRewardVideo {

    private static final String TAG = "MMAdRewardVideo";

    private final String posId;

    public MMAdRewardVideo(Application application, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
        Log.i(TAG, "onCreate posId=" + posId);
    }

    /**
     * Calls back before returning, unlike the SDK, which fetches the ad over the network and
     * answers later.
     */
    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        MMAdError error = StandInAds.checkLoad(TAG, posId);
        if (error != null) {
            listener.onRewardVideoAdLoadError(error);
            return;
        }
        listener.onRewardVideoAdLoaded(new MMRewardVideoAd(posId, config));
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }
}
