/*
 * Wraps one native interstitial slot whose loader and config are reused for each ad. The
 * constructor starts a load, show displays the ad that is held, and its dismissal starts a fresh
 * load so the next show gets a new ad. Between a dismissal and the next onInsertAdLoaded, show
 * only logs and returns.
 */
package sdk.ad.channel.nativead;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import java.util.List;

import ad.impl.AdRequest;
import app.game.common.util.AdLog;

/**
 * One native interstitial: the pos id at index in the request's native interstitial pos ids,
 * loaded at once through the interstitial loader, and loaded again once the shown one is dismissed.
 */
public class NativeInterstitialView {
    private static final String TAG = "NativeInterstitialView";
    private final String posId;
    private final MMAdInterstitial loader;
    /**
     * One config, tied to the activity, serves every load of this slot.
     */
    private final MMAdConfig adConfig = new MMAdConfig();
    private MMInterstitialAd insertAd;

    public NativeInterstitialView(Activity activity, AdRequest adRequest, int index) {
        posId = adRequest.getNativeInterstitialPosIds().get(index);
        adConfig.setInsertActivity(activity);
        loader = new MMAdInterstitial(activity.getApplication(), posId);
        loader.onCreate();
        load();
    }

    private void load() {
        // Clearing first keeps show from reusing the dismissed ad while the new one loads; a
        // failed or empty reload leaves insertAd null.
        insertAd = null;
        loader.load(adConfig, new MMAdInterstitial.InsertAdListener() {
            @Override
            public void onInsertAdLoadError(MMAdError mmAdError) {
                AdLog.error(TAG, "原生插屏加载出错，adPosId=" + posId + ", " + mmAdError);
            }

            @Override
            public void onInsertAdLoaded(List<MMInterstitialAd> list) {
                if (null != list && list.size() > 0) {
                    insertAd = list.get(0);
                }
            }
        });
    }

    public void show() {
        if (null == insertAd) {
            AdLog.error(TAG, "原生插屏未加载，adPosId=" + posId);
            return;
        }
        insertAd.show(new MMInterstitialAd.AdInsertActionListener() {
            @Override
            public void onAdClicked() {
                AdLog.debug(TAG, "原生插屏被点击，adPosId=" + posId);
            }

            @Override
            public void onAdDismissed() {
                // Each dismissal starts exactly one reload, so a slot shown twice is loaded three
                // times in all.
                load();
            }

            @Override
            public void onAdRenderFail(int code, String msg) {
                AdLog.error(TAG, "原生插屏出错，code=" + code + ", msg=" + msg);
            }

            @Override
            public void onAdShow() {
                AdLog.debug(TAG, "原生插屏展示，adPosId=" + posId);
            }
        });
    }
}
