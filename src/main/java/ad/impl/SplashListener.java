package ad.impl;

public interface SplashListener {
	/**
	 * Passed through AdManager.initGameCenter to the delegate unchanged.
	 */
	void onMiSplashEnd();
}
