/*
 * Implements AdDelegate on top of a mediation ad SDK and a game center SDK. It initializes both
 * SDKs, creates one loader per ad format, preloads banner, interstitial, full-screen video and
 * rewarded video ads, and shows them while forwarding SDK events to the caller's listeners. Every
 * loader, loaded ad, container and native view list is held in a static field, so each load method
 * stores its result for the matching show method to read later. The required order is initLoaders,
 * then a load method whose callback has delivered an ad, then the show method; a show without a
 * loaded ad reports an error to its listener. Native banner and interstitial show methods pick a
 * prebuilt view by index and fall back to the standard banner or interstitial when no view exists
 * at that index. View changes are posted with runOnUiThread, while load requests are started on
 * the calling thread.
 */
package ad.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import app.game.common.util.AdLog;
import app.game.common.util.DisplayUtils;
import sdk.ad.channel.nativead.NativeBannerView;
import sdk.ad.channel.nativead.NativeInterstitialView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * FILE:AdApiImpl.java<br/>
 * <p>
 * DESCRIPTION:"AD"
 */
public class AdApiImpl implements AdDelegate {

    // 插屏广告Ad对象
    public static MMInterstitialAd insertAd;
    // 插屏广告Loader对象
    public static MMAdInterstitial insertLoader;
    // 全屏广告Ad对象
    public static MMFullScreenInterstitialAd fullScreenAd;
    // 全屏广告Loader对象
    public static MMAdFullScreenInterstitial fullScreenLoader;
    // Banner广告Ad对象
    public static MMBannerAd bannerAd;
    // Banner广告Loader对象
    public static MMAdBanner bannerLoader;
    // Banner广告FrameLayout容器
    public static FrameLayout bannerFrame;
    // 激励视频Ad对象
    public static MMRewardVideoAd rewardAd;
    // 激励视频Loader对象
    public static MMAdRewardVideo rewardLoader;
    /**
     * All state is static, so every instance shares the same loaders, loaded ads, containers and
     * native views. initLoaders must run before the load and show methods, which use the loaders
     * and containers directly.
     */
    public static FrameLayout bannerContainer;
    /**
     * Native banner views built by initNativeBanners, one per non-empty pos id. It stays null
     * until that method runs with a non-empty pos id list, and showNativeBanner indexes into it by
     * showIndex.
     */
    private static List<NativeBannerView> nativeBannerViews;
    // 激励视频可展示标识（未在播放中）
    static boolean rewardReady = true;
    // 激励视频加载成功标识
    private static boolean rewardLoaded = true;
    /**
     * Native interstitial views built by initNativeInterstitials, either directly or lazily on the
     * first showNativeInterstitial. Positions follow only the non-empty pos ids.
     */
    private static List<NativeInterstitialView> nativeInterstitialViews;
    /**
     * Game center app info that initGameCenter fills with the app id and key before passing it to
     * MiCommplatform.Init. Each call replaces it.
     */
    public static MiAppInfo appInfo;

    /**
     * 销毁资源
     *
     * @param activity
     */
    @Override
    public void onDestroy(final Activity activity) {
        // Only the interstitial, banner and full-screen ads are released here. The static
        // references keep their values afterwards, and rewardAd and the loaders are left
        // untouched.
        try {
            AdLog.debug("AdApiImpl", "destroy");

            if (null != insertAd) {
                insertAd.onDestroy();
            }

            if (null != bannerAd) {
                bannerAd.destroy();
            }

            if (null != fullScreenAd) {
                fullScreenAd.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载Banner广告
     *
     * @param activity
     * @param adRequest
     */
    @Override
    public void loadBanner(final Activity activity, final AdRequest adRequest) {
        AdLog.debug("AdApiImpl", "预加载Banner广告");
        // Both runnables go to the UI thread in order, so removeAllViews runs before the addView
        // below. This detaches the frame added by an earlier loadBanner call, since adding a view
        // that already has a parent throws on Android.
        if (null != bannerContainer) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bannerContainer.removeAllViews();
                }
            });
        }

        // The banner request asks for 640x320 images in a 600x90 view. The SDK renders into
        // bannerFrame inside this activity.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(bannerFrame);
        adConfig.setBannerActivity(activity);
        // The load is asynchronous. bannerAd is replaced only when a non-empty list arrives, and
        // on error the previous bannerAd is kept. showBanner can therefore show an older ad, or
        // report that no banner is initialized if none ever loaded.
        bannerLoader.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                AdLog.error("AdApiImpl", "Banner加载出错" + mmAdError.errorMessage);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                if (null != list && list.size() > 0) {
                    AdLog.debug("AdApiImpl", "Banner加载成功");
                    // Only the first ad in the list is kept; any others are ignored.
                    bannerAd = list.get(0);
                }
            }
        });
        // This needs initLoaders to have run first, since bannerContainer, bannerFrame and
        // bannerLoader are all set there. The frame is attached at once, while the ad fills it
        // only after the load callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerContainer.addView(bannerFrame);
            }
        });

    }

    /**
     * 展示原生Banner广告，没有可用的原生Banner时展示默认Banner
     *
     * @param activity
     * @param adRequest
     * @param showIndex
     * @param listener
     */
    @Override
    public void showNativeBanner(final Activity activity, final AdRequest adRequest, final int showIndex, final InterstitialListener listener) {
        AdLog.debug("AdApiImpl", "onShowNativeBannerAd showIndex=" + showIndex);
        try {
            // When native views exist, all of them and the standard frame are hidden first, and
            // then the view at showIndex is shown. With no native views the call goes straight to
            // showBanner.
            if (nativeBannerViews != null && nativeBannerViews.size() > 0) {
                hideNativeBanner(activity);
                AdLog.debug("AdApiImpl", nativeBannerViews + "onShowNativeBannerAd >>>>>>>>>>" + showIndex);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The size is checked again on the UI thread because initNativeBanners may have
                        // replaced the list by then. Entries were only made for non-empty pos ids,
                        // so showIndex matches the pos id's position only when none were empty.
                        if (nativeBannerViews != null && nativeBannerViews.size() > showIndex) {
                            AdLog.debug("AdApiImpl", "onShowNativeBannerAd adPosId=" + adRequest.getNativeBannerPosIds().get(showIndex));
                            // The native view receives the request's height and count. The pos id
                            // logged above is looked up by the same showIndex.
                            nativeBannerViews.get(showIndex).show(adRequest.getHeight(), adRequest.getCount());
                        } else {
                            try {
                                // This falls back to the standard banner, which itself reports
                                // onError to the listener when no banner has loaded yet.
                                showBanner(activity, adRequest, listener);
                            } catch (Exception e) {
                                showBanner(activity, adRequest, listener);
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                showBanner(activity, adRequest, listener);
            }
        } catch (Exception e) {
            // An exception thrown before the UI task is posted also falls back to showBanner.
            showBanner(activity, adRequest, listener);
            e.printStackTrace();
        }
    }

    /**
     * 展示原生插屏广告，没有可用的原生插屏时展示默认插屏
     *
     * @param activity
     * @param adRequest
     * @param showIndex
     * @param listener
     */
    @Override
    public void showNativeInterstitial(final Activity activity, final AdRequest adRequest, final int showIndex, final VideoListener listener) {
        AdLog.debug("AdApiImpl", "onShowNativeInterstitialAd showIndex=" + showIndex);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The list is built lazily on the UI thread the first time this runs. If the
                // request has no native banner pos ids, the list stays null and the standard
                // interstitial is shown instead.
                if (nativeInterstitialViews == null) {
                    initNativeInterstitials(activity, adRequest);
                }
                // Example: with native interstitial pos ids ["a", "", "c"], the list holds two
                // views. showIndex 1 shows the view built for index 2, and showIndex 2 falls back
                // to showInterstitial.
                if (nativeInterstitialViews != null && nativeInterstitialViews.size() > showIndex) {
                    AdLog.debug("AdApiImpl", "onShowNativeInterstitialAd adPosId=" + adRequest.getNativeInterstitialPosIds().get(showIndex));
                    nativeInterstitialViews.get(showIndex).show();
                } else {
                    try {
                        // This falls back to the standard interstitial, which reports onError when
                        // loadInterstitial has not delivered an ad.
                        showInterstitial(activity, adRequest, listener);
                    } catch (Exception e) {
                        showInterstitial(activity, adRequest, listener);
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 展示Banner广告
     *
     * @param activity
     * @param adRequest
     * @param listener
     */
    @Override
    public void showBanner(final Activity activity, final AdRequest adRequest, final InterstitialListener listener) {
        AdLog.debug("AdApiImpl", "展示Banner广告");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // bannerAd is set only by the loadBanner callback. A call made before that
                    // load completes reports the error and shows nothing.
                    if (null == bannerAd) {
                        listener.onError("Banner广告对象未初始化");
                        return;
                    }

                    // The frame is only made visible again when it holds the ad view. hideBanner and
                    // hideNativeBanner set it to INVISIBLE under the same condition.
                    if (null != bannerFrame && bannerFrame.getChildCount() > 0) {
                        bannerFrame.setVisibility(View.VISIBLE);
                    }

                    // Each SDK event is forwarded to the matching listener method. A render
                    // failure goes to onLoadFailed rather than onError, so callers see two
                    // separate failure paths.
                    bannerAd.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdClicked() {
                            AdLog.debug("AdApiImpl", "Banner被点击");
                            listener.onClick();
                        }

                        @Override
                        public void onAdDismissed() {
                            AdLog.debug("AdApiImpl", "Banner被关闭");
                            listener.onClose();
                        }

                        @Override
                        public void onAdRenderFail(int i, String s) {
                            AdLog.error("AdApiImpl", "Banner出错，code=" + i + ", msg=" + s);
                            listener.onLoadFailed("Banner出错，code=" + i + ", msg=" + s);
                        }

                        @Override
                        public void onAdShow() {
                            AdLog.debug("AdApiImpl", "Banner展示");
                            listener.onShow();
                        }
                    });
                } catch (Exception e) {
                    // SDK exceptions are reported to the listener as "sdk error" instead of
                    // reaching the caller.
                    listener.onError("sdk error");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 创建广告容器并初始化各类广告的Loader
     *
     * @param activity
     * @param adRequest
     * @param listener
     */
    @Override
    public void initLoaders(final Activity activity, final AdRequest adRequest, final LoadListener listener) {
        // The container and frame are created before the try block, so they exist even if creating
        // a loader fails. The container width comes from adRequest.
        bannerContainer = DisplayUtils.createContainer(activity, adRequest.getWidth());
        bannerFrame = new FrameLayout(activity);
        // Each loader is built from a different adRequest field: bannerPosId, interstitialPosId,
        // fullScreenPosId and rewardPosId.
        // If one throws, the loaders after it stay unset and onFailed gets the exception message;
        // onSuccess is only called once all four are created.
        try {
            // Each loader is built with the application context, and onCreate is called right
            // after construction, before any load method uses it.
            bannerLoader = new MMAdBanner(activity.getApplication(), adRequest.getBannerPosId());
            bannerLoader.onCreate();

            insertLoader = new MMAdInterstitial(activity.getApplication(), adRequest.getInterstitialPosId());
            insertLoader.onCreate();

            fullScreenLoader = new MMAdFullScreenInterstitial(activity.getApplication(), adRequest.getFullScreenPosId());
            fullScreenLoader.onCreate();

            rewardLoader = new MMAdRewardVideo(activity.getApplication(), adRequest.getRewardPosId());
            rewardLoader.onCreate();

            // onSuccess fires synchronously once all four loaders exist. It does not wait for any
            // ad to load.
            listener.onSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            // The listener receives only the exception message, which can be null for exceptions
            // that carry none.
            listener.onFailed(e.getMessage());
        }
    }

    /**
     * 展示插屏广告
     *
     * @param activity
     * @param adRequest
     * @param listener
     */
    @Override
    public void showInterstitial(final Activity activity, final AdRequest adRequest, final VideoListener listener) {
        AdLog.debug("AdApiImpl", "展示默认插屏");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // insertAd is set only by a non-empty loadInterstitial callback, so this error
                    // means no interstitial has loaded yet.
                    if (null == insertAd) {
                        listener.onError("插屏广告对象未初始化");
                        return;
                    }

                    // The click, close and show logs include the interstitial pos id from this
                    // call's adRequest. That pos id is not necessarily the one the loader was
                    // built with.
                    insertAd.show(new MMInterstitialAd.AdInsertActionListener() {
                        @Override
                        public void onAdClicked() {
                            AdLog.debug("AdApiImpl", "插屏被点击， adPosId=" + adRequest.getInterstitialPosId());
                            listener.onClick();
                        }

                        @Override
                        public void onAdDismissed() {
                            AdLog.debug("AdApiImpl", "插屏被关闭， adPosId=" + adRequest.getInterstitialPosId());
                            listener.onClose();
                        }

                        @Override
                        public void onAdRenderFail(int i, String s) {
                            AdLog.error("AdApiImpl", "插屏出错， code=" + i + ", msg=" + s);
                            // A render failure goes to onLoadFailed; onError is kept for the
                            // missing-ad and exception cases.
                            listener.onLoadFailed("插屏出错， code=" + i + ", msg=" + s);
                        }

                        @Override
                        public void onAdShow() {
                            AdLog.debug("AdApiImpl", "插屏展示， adPosId=" + adRequest.getInterstitialPosId());
                            listener.onShow();
                        }
                    });
                } catch (Exception e) {
                    listener.onError("sdk error");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 展示激励视频
     *
     * @param activity
     * @param adRequest
     * @param listener
     */
    @Override
    public void showReward(final Activity activity, final AdRequest adRequest, final RewardListener listener) {
        // rewardReady is false only while a rewarded video is on screen, because onAdShown clears
        // it. A second call during playback therefore returns silently, with no listener callback
        // at all.
        if (!rewardReady) {
            return;
        }
        // rewardLoaded starts true, so before any loadReward it is the null rewardAd that gives
        // "no ad". After a failed load, rewardLoaded becomes false and "no ad" is reported even if
        // an older rewardAd is still held.
        if (rewardAd == null || !rewardLoaded) {
            rewardReady = true;
            listener.onError("no ad");
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A new interaction listener is set on every show, so the events of this
                        // showing reach this call's listener.
                        rewardAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                            @Override
                            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                                AdLog.debug("AdApiImpl", "激励视频被点击");
                                listener.onClick();
                            }

                            @Override
                            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                                AdLog.debug("AdApiImpl", "激励视频被关闭");
                                // Closing re-arms showReward. Trace of a full view: onAdShown sets
                                // false, then onAdReward, then onAdVideoComplete, then onAdClosed
                                // sets true.
                                rewardReady = true;
                                listener.onClose();
                            }

                            @Override
                            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                                AdLog.error("AdApiImpl", "激励视频播放出错, msg=" + mmAdError.toString());
                                // A playback error also re-arms showReward, so a failed video does
                                // not block later calls.
                                rewardReady = true;
                                listener.onError("激励视频播放出错, msg=" + mmAdError.toString());
                            }

                            @Override
                            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                                AdLog.debug("AdApiImpl", "激励视频达成奖励条件");
                                // The reward callback does not touch rewardReady; only show,
                                // close, error and skip do.
                                listener.onReward();
                            }

                            @Override
                            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                                AdLog.debug("AdApiImpl", "激励视频展示");
                                rewardReady = false;
                                listener.onShow();
                            }

                            @Override
                            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                                AdLog.debug("AdApiImpl", "激励视频播放完成");
                                listener.onVideoComplete();
                            }

                            @Override
                            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                                // Skipping re-arms showReward the same way closing does.
                                rewardReady = true;
                                AdLog.debug("AdApiImpl", "激励视频用户点击跳过");
                                listener.onSkip();
                            }
                        });
                        // The listener is attached before showAd, so every event from this showing
                        // is forwarded. rewardAd is not cleared afterwards, and a new ad arrives
                        // only through a successful loadReward.
                        rewardAd.showAd(activity);
                    } catch (Exception e) {
                        listener.onError("sdk error");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 展示插屏视频广告
     *
     * @param activity
     * @param adRequest
     * @param listener
     */
    @Override
    public void showFullScreen(final Activity activity, final AdRequest adRequest, final FullScreenListener listener) {
        AdLog.debug("AdApiImpl", "展示插屏视频");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // fullScreenAd is set only by a successful loadFullScreen callback and is
                    // never cleared here.
                    if (null == fullScreenAd) {
                        listener.onError("插屏视频广告对象未初始化");
                        return;
                    }

                    // Unlike showReward, there is no ready flag, so repeated calls each attach a
                    // new listener and call showAd again.
                    fullScreenAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            AdLog.debug("AdApiImpl", "插屏视频被点击");
                            listener.onClick();
                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            AdLog.debug("AdApiImpl", "插屏视频被关闭");
                            listener.onClose();
                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                            AdLog.error("AdApiImpl", "插屏视频出错， code=" + i + ", msg=" + s);
                            // A render failure goes to onLoadFailed, and both skip and complete
                            // are forwarded separately.
                            listener.onLoadFailed("插屏视频出错， code=" + i + ", msg=" + s);
                        }

                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            AdLog.debug("AdApiImpl", "插屏视频展示");
                            listener.onShow();
                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            AdLog.debug("AdApiImpl", "插屏视频播放完成");
                            listener.onVideoComplete();
                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            AdLog.debug("AdApiImpl", "插屏视频用户点击跳过");
                            listener.onSkip();
                        }
                    });
                    // showAd is called after the listener is attached, so the events from this
                    // showing reach this call's listener.
                    fullScreenAd.showAd(activity);
                } catch (Exception e) {
                    listener.onError("sdk error");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化 SDK
     *
     * @param context
     */
    @Override
    public void initialize(final Context context, String appId, String appToken) {
        // 初始化聚合平台 SDK
        MiMoNewSdk.init(context,
                appId,
                appToken,
                new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onFailed(final int errorCode) {
                        // The outcome of mediation init is only logged. Neither onFailed nor
                        // onSuccess changes any field or reaches the caller, so loads are never
                        // gated on it.
                        MLog.d("AdApiImpl", "mediation config init failed");
                    }

                    @Override
                    public void onSuccess() {
                        MLog.d("AdApiImpl", "mediation config init success");
                    }
                });
    }

    /**
     * 初始化游戏中心 SDK
     *
     * @param context
     * @param appId
     * @param appKey
     * @param listener
     */
    @Override
    public void initGameCenter(final Context context, String appId, String appKey, final SplashListener listener) {
        // A new app info is built on every call and kept in the static field.
        appInfo = new MiAppInfo();

        appInfo.setAppId(appId);
        appInfo.setAppKey(appKey);
        MiCommplatform.Init(context, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> uncheckedPermissions, int errcode) {
                // Only the log line records that init finished. The errcode and the unchecked
                // permission list are not checked or forwarded.
                AdLog.debug("AdApiImpl", "init MiSDK completed.");
            }

            @Override
            public void onMiSplashEnd() {
                // The splash-end event is the only game center init event passed on to the caller.
                listener.onMiSplashEnd();
            }
        });
    }

    /**
     * 隐藏默认的Banner
     *
     * @param activity
     */
    @Override
    public void hideBanner(final Activity activity) {
        AdLog.debug("AdApiImpl", "onHideDefaultBannerAd===============================================");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty frame is left unchanged, and showBanner makes the frame visible again
                // under the same child check. INVISIBLE keeps the frame's layout space in the
                // container, unlike GONE.
                if (bannerFrame != null && bannerFrame.getChildCount() > 0) {
                    bannerFrame.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 初始化原生插屏广告
     *
     * @param activity
     * @param adRequest
     */
    @Override
    public void initNativeInterstitials(final Activity activity, final AdRequest adRequest) {
        AdLog.debug("AdApiImpl", "initNativeInterstitialAd>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // A null request or an empty native banner pos id list leaves the previous list untouched.
        if (adRequest == null) {
            // A null request is ignored without logging anything beyond the debug line above.
            return;
        }
        try {
            if (adRequest.getNativeBannerPosIds() == null || adRequest.getNativeBannerPosIds().size() <= 0) {
                return;
            }
            // Each call that passes the guard replaces the list. Earlier views are dropped from it
            // without being hidden first.
            nativeInterstitialViews = new ArrayList<>();
            // The guard above checks getNativeBannerPosIds, but the loop walks
            // getNativeInterstitialPosIds. One view is made per non-empty pos id, so list positions
            // shift past any empty one.
            for (int i = 0; i < adRequest.getNativeInterstitialPosIds().size(); i++) {
                if (!TextUtils.isEmpty(adRequest.getNativeInterstitialPosIds().get(i))) {
                    AdLog.debug("AdApiImpl", "initNativeInterstitialAd: " + adRequest.getNativeInterstitialPosIds().get(i));
                    // Each view gets the original pos id index i, not its position in the list.
                    nativeInterstitialViews.add(new NativeInterstitialView(activity, adRequest, i));
                }
            }
        } catch (Exception e) {
            // An exception while building views leaves a partly filled list in place, and it is
            // printed but not reported.
            e.printStackTrace();
        }
    }

    /**
     * 弹出游戏中心退出确认，确认退出时结束进程
     *
     * @param activity
     */
    @Override
    public void showExitConfirm(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The game center shows its own exit confirmation. The process is killed only when
                // onExit reports errorCode 10001, and any other code is just logged.
                MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
                    @Override
                    public void onExit(int errorCode) {
                        AdLog.error("AdApiImpl", "onExit errorCode=" + errorCode);
                        if (errorCode == 10001) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                });
            }
        });
    }

    /**
     * 预加载激励视频
     *
     * @param activity
     * @param adRequest
     */
    @Override
    public void loadReward(final Activity activity, final AdRequest adRequest) {
        AdLog.debug("AdApiImpl", "预加载激励视频，adPosId=" + adRequest.getRewardPosId());
        // The rewarded request is portrait, with 1080x1920 images and view. The reward count,
        // reward name and userId are fixed here rather than taken from adRequest.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(activity);
        // This needs rewardLoader from initLoaders. The callback runs later, so showReward called
        // right after this still sees the previous state.
        rewardLoader.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                // A load error keeps any earlier rewardAd, but the false flag makes showReward
                // report "no ad" until a later load succeeds.
                rewardLoaded = false;
                AdLog.error("AdApiImpl", "激励视频加载出错，code=" + mmAdError.errorCode + ", msg=" + mmAdError.errorMessage);
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                // A null ad in the success callback is handled as a failure, the same as a load
                // error.
                if (null != mmRewardVideoAd) {
                    rewardAd = mmRewardVideoAd;
                    rewardLoaded = true;
                } else {
                    AdLog.error("AdApiImpl", "激励视频加载出错，msg=" + new MMAdError(-100));
                    rewardLoaded = false;
                }
            }
        });
    }

    /**
     * 隐藏原生Banner广告
     *
     * @param activity
     */
    public void hideNativeBanner(final Activity activity) {
        AdLog.debug("AdApiImpl", "onHideNativeBannerAd===============================================");
        // AdManager.initialized is cleared on the calling thread, before the hiding work runs on
        // the UI thread.
        AdManager.initialized = false;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every native banner view is hidden, not only the one shown last. This is why
                    // showNativeBanner can call this first and then show any index.
                    if (nativeBannerViews != null) {
                        for (int i = 0; i < nativeBannerViews.size(); i++) {
                            nativeBannerViews.get(i).hide();
                        }
                    }
                    // The standard frame is hidden only when it holds the ad view, which matches
                    // the check showBanner uses to reveal it.
                    if (bannerFrame != null && bannerFrame.getChildCount() > 0) {
                        bannerFrame.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化原生Banner广告
     *
     * @param activity
     * @param adRequest
     */
    @Override
    public void initNativeBanners(final Activity activity, final AdRequest adRequest) {
        AdLog.debug("AdApiImpl", "initNativeBannerAd>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // A null request or an empty native banner pos id list leaves the previous list untouched.
        if (adRequest == null) {
            return;
        }
        try {
            if (adRequest.getNativeBannerPosIds() == null || adRequest.getNativeBannerPosIds().size() <= 0) {
                return;
            }
            // Each call that passes the guard replaces the list, dropping the previous views
            // without hiding them.
            nativeBannerViews = new ArrayList<>();
            for (int i = 0; i < adRequest.getNativeBannerPosIds().size(); i++) {
                if (!TextUtils.isEmpty(adRequest.getNativeBannerPosIds().get(i))) {
                    AdLog.debug("AdApiImpl", "initNativeBannerAd: " + adRequest.getNativeBannerPosIds().get(i));
                    // Example: with pos ids ["a", "", "c"], the views built for indices 0 and 2
                    // sit at list positions 0 and 1.
                    nativeBannerViews.add(new NativeBannerView(activity, adRequest, i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 预加载插屏视频广告
     *
     * @param activity
     * @param adRequest
     */
    @Override
    public void loadFullScreen(final Activity activity, final AdRequest adRequest) {
        AdLog.debug("AdApiImpl", "加载插屏视频");

        // The view size is fixed at 1080x1920; only the image size and video orientation depend on
        // the type.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // Type 1 requests 1080x1920 images with vertical video orientation. Any other type swaps
        // the image size to 1920x1080 with horizontal orientation. The view size stays 1080x1920
        // either way.
        if (adRequest.getType() == 1) {
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
            adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        } else {
            adConfig.imageHeight = 1080;
            adConfig.imageWidth = 1920;
            adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        }

        // The full-screen request is bound to this activity through setInsertActivity, the same
        // call loadInterstitial uses.
        adConfig.setInsertActivity(activity);
        // This needs fullScreenLoader from initLoaders. On error the previous fullScreenAd is
        // kept, so showFullScreen may replay an older ad.
        fullScreenLoader.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                AdLog.error("AdApiImpl", "插屏视频加载出错，code=" + mmAdError.errorCode + ", msg=" + mmAdError.errorMessage);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // A null ad in the success callback is logged and ignored, leaving fullScreenAd
                // unchanged.
                if (null == mmFullScreenInterstitialAd) {
                    AdLog.error("AdApiImpl", "插屏视频加载出错，msg=" + new MMAdError(-100));
                    return;
                }
                AdLog.debug("AdApiImpl", "插屏视频加载成功");
                fullScreenAd = mmFullScreenInterstitialAd;
            }
        });
    }

    /**
     * 预加载插屏
     *
     * @param activity
     * @param adRequest
     */
    @Override
    public void loadInterstitial(final Activity activity, AdRequest adRequest) {
        AdLog.debug("AdApiImpl", "预加载插屏，adPosId=" + adRequest.getInterstitialPosId());
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The interstitial view is fixed at 450x300. Only the image size follows the type, and no
        // video orientation is set.
        adConfig.viewWidth = 450;
        adConfig.viewHeight = 300;
        // Type 1 asks for 1080x1920 images, and any other type asks for 1920x1080.
        if (adRequest.getType() == 1) {
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
        } else {
            adConfig.imageHeight = 1080;
            adConfig.imageWidth = 1920;
        }
        adConfig.setInsertActivity(activity);
        // This needs insertLoader from initLoaders. On a load error, insertAd keeps whatever ad
        // was loaded before.
        insertLoader.load(adConfig, new MMAdInterstitial.InsertAdListener() {
            @Override
            public void onInsertAdLoadError(MMAdError mmAdError) {
                AdLog.error("AdApiImpl", "插屏加载出错，code=" + mmAdError.errorCode + ", msg=" + mmAdError.errorMessage);
            }

            @Override
            public void onInsertAdLoaded(List<MMInterstitialAd> list) {
                // A null or empty list is treated as a failure; otherwise the first entry becomes
                // the ad that showInterstitial uses.
                if (null != list && list.size() > 0) {
                    insertAd = list.get(0);
                } else {
                    AdLog.error("AdApiImpl", "插屏加载出错，msg=" + new MMAdError(-100));
                }
            }
        });
    }
}
