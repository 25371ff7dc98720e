package ad.impl;

import android.app.Activity;
import android.content.Context;

/**
 * Process-wide entry point; every AdManager shares the static delegate and the public static
 * counters below.
 */
public final class AdManager {

    private static AdManager instance;
    /**
     * Created once when the class loads; there is no setter, so the delegate never changes.
     */
    private static AdDelegate delegate = new AdApiImpl();
    public static boolean initialized = false;
    public static boolean splashShown = false;
    public static int imageIndex = 0;
    public static int tagIndex = 0;

    private  AdManager() {
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void onResume(Activity activity) {
        delegate.onResume(activity);
    }

    public void loadBanner(Activity activity, AdRequest adReq) {
        delegate.loadBanner(activity, adReq);
    }

    public void loadInterstitial(Activity activity, AdRequest adReq, int adCount, InterstitialListener listener) {
        // Example: with 3 image URLs, adCount 3 or more resets imageIndex to 0 while adCount 2
        // leaves it unchanged. The reset happens before the delegate call, so the delegate sees
        // the new index. A null imageUrls list throws here.
        if (adCount >= adReq.getImageUrls().size()) {
            imageIndex = 0;
        }
        delegate.loadInterstitial(activity, adReq, adCount, listener);
    }

    public void loadVideo(final Activity activity, AdRequest adReq, int adCount, final VideoListener listener) {
        // Same rule as loadInterstitial, but against the tags list and tagIndex; null tags throws
        // here.
        if (adCount >= adReq.getTags().size()) {
            tagIndex = 0;
        }
        delegate.loadVideo(activity, adReq, adCount, listener);
    }

    public void showInterstitial(Activity activity, AdRequest adReq, InterstitialListener listener) {
        delegate.showInterstitial(activity, adReq, listener);
    }

    public void loadNative(Activity activity, AdRequest adReq, LoadListener listener) {
        delegate.loadNative(activity, adReq, listener);
    }

    public void showVideo(Activity activity, AdRequest adReq, VideoListener listener) {
        delegate.showVideo(activity, adReq, listener);
    }

    public void showReward(Activity activity, AdRequest adReq, RewardListener listener) {
        delegate.showReward(activity, adReq, listener);
    }

    public void showFullScreen(Activity activity, AdRequest adReq, FullScreenListener listener) {
        delegate.showFullScreen(activity, adReq, listener);
    }

    public void initialize(Context context, String bannerId, String interstitialId) {
        delegate.initialize(context, bannerId, interstitialId);
    }

    public void initSplash(Context app, String bannerId, String interstitialId, SplashListener listener) {
        delegate.initSplash(app, bannerId, interstitialId, listener);
    }

    public void onPause(Activity activity) {
        delegate.onPause(activity);
    }

    public void showSplash(Activity activity, AdRequest adReq) {
        delegate.showSplash(activity, adReq);
    }

    public void onDestroy(Activity activity) {
        delegate.onDestroy(activity);
    }

    public void hideNative(Activity activity, AdRequest adReq) {
       delegate.hideNative(activity, adReq);
    }

    public void hideBanner(Activity activity, AdRequest adReq) {
        delegate.hideBanner(activity, adReq);
    }

    public void hideInterstitial(Activity activity, AdRequest adReq) {
        delegate.hideInterstitial(activity, adReq);
    }

    public void hideVideo(Activity activity, AdRequest adReq) {
        delegate.hideVideo(activity, adReq);
    }
}
