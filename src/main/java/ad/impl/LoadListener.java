package ad.impl;

/**
 * Passed unchanged through AdManager.initLoaders to the delegate.
 */
public interface LoadListener {
	void onSuccess();
	void onFailed(String msg);
}
