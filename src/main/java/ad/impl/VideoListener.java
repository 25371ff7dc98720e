package ad.impl;

/**
 * Passed unchanged through AdManager's showNativeInterstitial and showInterstitial to the delegate.
 */
public interface VideoListener {

    void onClose();
    void onLoadFailed(String msg);
    void onClick();
    void onError(String msg);
    void onShow();
}
