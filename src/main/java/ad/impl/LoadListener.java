package ad.impl;

/**
 * Passed unchanged through AdManager.loadNative to the delegate.
 */
public interface LoadListener {
	void onSuccess();
	void onFailed(String msg);
}
