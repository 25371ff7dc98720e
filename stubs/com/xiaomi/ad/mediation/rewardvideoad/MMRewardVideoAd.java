// Stand-in for the store's ad SDK (not served by any registry): a loaded reward video ad, shown
// as a plain box in a full-screen dialog; closing it (watched to the end) grants the reward,
// skipping does not.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAds;

public class MMRewardVideoAd {

    private static final String TAG = "MMRewardVideoAd";
    private static final int COLOR = 0xFFE65100;

    private final String posId;
    private final MMAdConfig config;
    private Dialog dialog;
    private RewardVideoAdInteractionListener listener;

    MMRewardVideoAd(String posId, MMAdConfig config) {
        this.posId = posId;
        this.config = config;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    public void showAd(Activity activity) {
        final MMRewardVideoAd ad = this;
        MMAdError error = StandInAds.checkPlace(activity);
        if (error != null) {
            Log.i(TAG, "show failed posId=" + posId + " " + error);
            listener.onAdError(ad, error);
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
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
                        Log.i(TAG, "video complete, reward " + config.rewardCount + " " + config.rewardName
                                + " to userId=" + config.userId + ", close posId=" + posId);
                        dialog.dismiss();
                        listener.onAdVideoComplete(ad);
                        listener.onAdReward(ad, new MMAdReward());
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
        Log.i(TAG, "show posId=" + posId);
        listener.onAdShown(ad);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdClicked(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdShown(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
