/*
 * Wraps one native banner slot. The constructor picks its pos id, adds a hidden frame to the
 * activity and starts loading at once. show later positions that frame and renders the ad into it.
 * Loading is asynchronous, so a show before onBannerAdLoaded has delivered an ad only logs and
 * returns.
 */
package sdk.ad.channel.nativead;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

import ad.impl.AdRequest;
import app.game.common.util.AdLog;

/**
 * One native banner: the pos id at index in the request's native banner pos ids, loaded at once
 * through the banner loader into a frame of its own on the activity.
 */
public class NativeBannerView {
    private static final String TAG = "NativeBannerView";
    private final String posId;
    private final FrameLayout frame;
    /**
     * Null until the loader delivers a non-empty list; nothing here sets it back to null.
     */
    private MMBannerAd bannerAd;

    public NativeBannerView(Activity activity, AdRequest adRequest, int index) {
        // index has to lie within the native banner pos id list, or get throws.
        posId = adRequest.getNativeBannerPosIds().get(index);
        frame = new FrameLayout(activity);
        // Starts GONE so the empty frame takes no space before show.
        frame.setVisibility(View.GONE);
        activity.addContentView(frame, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        MMAdConfig adConfig = new MMAdConfig();
        // The config tells the loader which frame and activity the banner renders into.
        adConfig.setBannerContainer(frame);
        adConfig.setBannerActivity(activity);
        MMAdBanner loader = new MMAdBanner(activity.getApplication(), posId);
        loader.onCreate();
        loader.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                AdLog.error(TAG, "原生Banner加载出错，adPosId=" + posId + ", " + mmAdError);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                // Only the first ad in the list is kept; a null or empty list leaves bannerAd
                // unchanged.
                if (null != list && list.size() > 0) {
                    bannerAd = list.get(0);
                }
            }
        });
    }

    /**
     * Shows the loaded ad with its frame's top at height, inset by count on the left and right.
     */
    public void show(int height, int count) {
        if (null == bannerAd) {
            AdLog.error(TAG, "原生Banner未加载，adPosId=" + posId);
            return;
        }
        // Gravity.TOP with topMargin puts the frame's top edge height pixels below the top of the
        // content, and count becomes equal left and right margins. For example, show(300, 20)
        // gives a frame 40 px narrower than the content with its top 300 px down.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        params.topMargin = height;
        params.leftMargin = count;
        params.rightMargin = count;
        frame.setLayoutParams(params);
        frame.setVisibility(View.VISIBLE);
        bannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdClicked() {
                AdLog.debug(TAG, "原生Banner被点击，adPosId=" + posId);
            }

            @Override
            public void onAdDismissed() {
                // Dismissal only hides the frame; bannerAd stays set, so a later show can display
                // it again.
                hide();
            }

            @Override
            public void onAdRenderFail(int code, String msg) {
                AdLog.error(TAG, "原生Banner出错，code=" + code + ", msg=" + msg);
            }

            @Override
            public void onAdShow() {
                AdLog.debug(TAG, "原生Banner展示，adPosId=" + posId);
            }
        });
    }

    public void hide() {
        frame.setVisibility(View.GONE);
    }
}
