/*
 * Receives full-screen ad callbacks; AdManager.showFullScreen hands it to the delegate unchanged.
 */
package ad.impl;

public interface FullScreenListener {

	void onClose();
	void onLoadFailed(String msg);

	void onClick();
	void onSkip();
	void onError(String msg);
	void onShow();

	void onVideoComplete();
}
