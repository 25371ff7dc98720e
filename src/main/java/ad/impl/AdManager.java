/*
 * Routes every ad operation to one static AdDelegate, so callers reach ads through getInstance()
 * and never touch the delegate directly. Each method passes its arguments on unchanged. The two
 * native show methods are the exception: they first reset bannerAdIndex or interstitialAdIndex to
 * 0 when showIndex reaches the size of the matching position id list. The indices and flags are
 * public static fields, so every caller shares them and any code may read or change them between
 * calls.
 */
package ad.impl;

import android.app.Activity;
import android.content.Context;

public final class AdManager {

    private static AdManager instance;
    /**
     * Created when the class loads and, being static, shared by all callers; every method below
     * forwards to this one object.
     */
    private static AdDelegate delegate = new AdApiImpl();
    public static boolean initialized = false;
    public static boolean splashShown = false;
    /**
     * Only showNativeBanner writes it in this class, setting it to 0; nothing here ever increments
     * it.
     */
    public static int bannerAdIndex = 0;
    /**
     * Only showNativeInterstitial writes it in this class, setting it to 0 once showIndex reaches
     * the nativeInterstitialPosIds size.
     */
    public static int interstitialAdIndex = 0;

    private  AdManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * instance holds no state of its own.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showExitConfirm(Activity activity) {
        delegate.showExitConfirm(activity);
    }

    public void loadBanner(Activity activity, AdRequest adReq) {
        delegate.loadBanner(activity, adReq);
    }

    public void showNativeBanner(Activity activity, AdRequest adReq, int showIndex, InterstitialListener listener) {
        // Example: with 3 pos ids, showIndex 3 or more resets bannerAdIndex to 0 while
        // showIndex 2 leaves it unchanged. The reset happens before the delegate call, so the
        // delegate sees the new index. A null nativeBannerPosIds list throws here.
        if (showIndex >= adReq.getNativeBannerPosIds().size()) {
            bannerAdIndex = 0;
        }
        delegate.showNativeBanner(activity, adReq, showIndex, listener);
    }

    public void showNativeInterstitial(final Activity activity, AdRequest adReq, int showIndex, final VideoListener listener) {
        // Same rule as showNativeBanner, but against nativeInterstitialPosIds and
        // interstitialAdIndex; a null list throws here.
        if (showIndex >= adReq.getNativeInterstitialPosIds().size()) {
            interstitialAdIndex = 0;
        }
        delegate.showNativeInterstitial(activity, adReq, showIndex, listener);
    }

    public void showBanner(Activity activity, AdRequest adReq, InterstitialListener listener) {
        delegate.showBanner(activity, adReq, listener);
    }

    public void initLoaders(Activity activity, AdRequest adReq, LoadListener listener) {
        delegate.initLoaders(activity, adReq, listener);
    }

    public void showInterstitial(Activity activity, AdRequest adReq, VideoListener listener) {
        delegate.showInterstitial(activity, adReq, listener);
    }

    public void showReward(Activity activity, AdRequest adReq, RewardListener listener) {
        delegate.showReward(activity, adReq, listener);
    }

    public void showFullScreen(Activity activity, AdRequest adReq, FullScreenListener listener) {
        delegate.showFullScreen(activity, adReq, listener);
    }

    /**
     * Forwards the app id and token unchanged; this class neither checks nor records whether it
     * ran before the other calls.
     */
    public void initialize(Context context, String appId, String appToken) {
        delegate.initialize(context, appId, appToken);
    }

    public void initGameCenter(Context app, String appId, String appKey, SplashListener listener) {
        delegate.initGameCenter(app, appId, appKey, listener);
    }

    public void hideBanner(Activity activity) {
        delegate.hideBanner(activity);
    }

    public void loadInterstitial(Activity activity, AdRequest adReq) {
        delegate.loadInterstitial(activity, adReq);
    }

    public void onDestroy(Activity activity) {
        delegate.onDestroy(activity);
    }

    public void initNativeBanners(Activity activity, AdRequest adReq) {
       delegate.initNativeBanners(activity, adReq);
    }

    public void initNativeInterstitials(Activity activity, AdRequest adReq) {
        delegate.initNativeInterstitials(activity, adReq);
    }

    public void loadReward(Activity activity, AdRequest adReq) {
        delegate.loadReward(activity, adReq);
    }

    public void loadFullScreen(Activity activity, AdRequest adReq) {
        delegate.loadFullScreen(activity, adReq);
    }
}
