/*
 * Receives reward ad callbacks; AdManager.showReward hands it to the delegate unchanged.
 */
package ad.impl;

public interface RewardListener {
	void onClose();
	void onClick();
	void onSkip();
	void onError(String msg);
	void onReward();
	void onShow();

	void onVideoComplete();
}
