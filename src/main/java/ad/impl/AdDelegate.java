package ad.impl;

import android.app.Activity;
import android.content.Context;

/**
 * Contract that AdManager forwards every call to, through one static instance shared by all
 * callers. The adCount-taking loads run after AdManager has reset its shared image or tag index
 * when adCount reaches the list size.
 */
public interface AdDelegate {
    void onResume(Activity activity);
    void loadBanner(Activity activity, AdRequest adReq);
    void loadInterstitial(Activity activity, AdRequest adReq, int adCount, InterstitialListener listener);
    void loadVideo(final Activity activity, AdRequest adReq, int adCount, final VideoListener listener);
    void showInterstitial(Activity activity, AdRequest adReq, InterstitialListener listener);
    void loadNative(Activity activity, AdRequest adReq, LoadListener listener);
    void showVideo(Activity activity, AdRequest adReq, VideoListener listener);
    void showReward(Activity activity, AdRequest adReq, RewardListener listener);

    void showFullScreen(Activity activity, AdRequest adReq, FullScreenListener listener);

    void initialize(Context context, String appId, String appKey);
    void initSplash(Context app, String bannerId, String interstitialId, SplashListener listener);

    void onPause(Activity activity);
    void showSplash(Activity activity, AdRequest adRequest);

    void onDestroy(Activity activity);

    void hideNative(Activity activity, AdRequest adReq);

    void hideBanner(Activity activity, AdRequest adReq);

    void hideInterstitial(Activity activity, AdRequest adReq);

    void hideVideo(Activity activity, AdRequest adReq);
}
