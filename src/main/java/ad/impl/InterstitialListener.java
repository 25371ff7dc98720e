package ad.impl;

/**
 * Passed unchanged through AdManager's showNativeBanner and showBanner to the delegate.
 */
public interface InterstitialListener {
	void onClose();
	void onLoadFailed(String message);
	void onClick();
    void onError(String message);
	void onShow();

}
