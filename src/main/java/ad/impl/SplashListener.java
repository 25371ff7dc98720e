package ad.impl;

public interface SplashListener {
	/**
	 * Passed through AdManager.initSplash to the delegate unchanged.
	 */
	void onMiSplashEnd();
}
