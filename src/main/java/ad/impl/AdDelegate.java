package ad.impl;

import android.app.Activity;
import android.content.Context;

/**
 * Contract that AdManager forwards every call to, through one static instance shared by all
 * callers. The showIndex-taking shows run after AdManager has reset its shared banner or
 * interstitial index when showIndex reaches the list size.
 */
public interface AdDelegate {
    void showExitConfirm(Activity activity);
    void loadBanner(Activity activity, AdRequest adReq);
    void showNativeBanner(Activity activity, AdRequest adReq, int showIndex, InterstitialListener listener);
    void showNativeInterstitial(final Activity activity, AdRequest adReq, int showIndex, final VideoListener listener);
    void showBanner(Activity activity, AdRequest adReq, InterstitialListener listener);
    void initLoaders(Activity activity, AdRequest adReq, LoadListener listener);
    void showInterstitial(Activity activity, AdRequest adReq, VideoListener listener);
    void showReward(Activity activity, AdRequest adReq, RewardListener listener);

    void showFullScreen(Activity activity, AdRequest adReq, FullScreenListener listener);

    void initialize(Context context, String appId, String appToken);
    void initGameCenter(Context app, String appId, String appKey, SplashListener listener);

    void hideBanner(Activity activity);
    void loadInterstitial(Activity activity, AdRequest adRequest);

    void onDestroy(Activity activity);

    void initNativeBanners(Activity activity, AdRequest adReq);

    void initNativeInterstitials(Activity activity, AdRequest adReq);

    void loadReward(Activity activity, AdRequest adReq);

    void loadFullScreen(Activity activity, AdRequest adReq);
}
