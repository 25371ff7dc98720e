package ad.impl;

/**
 * Passed unchanged through AdManager's loadInterstitial and showInterstitial to the delegate.
 */
public interface InterstitialListener {
	void onClose();
	void onLoadFailed(String message);
	void onClick();
    void onError(String message);
	void onShow();

}
