/*
 * Maps calls from the Unity game onto the ad methods inherited from AdHostActivity.
 * Interstitial-style entry points pass their int argument on to showInterstitialAd. Banner calls
 * always show at the bottom and ignore their argument, while showSpecAd and showSplashAd do
 * nothing.
 */
package com.dalnezo.unitybridge;

import app.ads.host.AdHostActivity;
import app.game.common.util.AdConfig;

class UnityPlayerCall extends AdHostActivity 
{
	
	public void onQuitGame(){
		this.quit();
	}
	
	public void showFullVideo(int rewardType){
		this.showInterstitialAd(rewardType);
	}
	
	public void showRewardVideo(int rewardType)
	{
		this.showRewardVideoAd(rewardType);
	}
	
	public void showBanner(int rateY){
		this.showBannerAd("BOTTOM");
	}
	
	public void closeBanner(int rateY){
		this.closeBannerAd();
	}
	
	public void showNativeInterstitialAd(int rateY){
		this.showInterstitialAd(rateY);
	}
	
	public void callInster(int rewardType)
	{
		this.showInterstitialAd(rewardType);
	}
	
	public void callBanner(int rewardType)
	{
		this.showBannerAd("BOTTOM");
	}
	
	public void showSpecAd(int adType){
	}
	
	public void showSplashAd(int adType){
		
	}
	
	public void showMultipleNativeInterstitialAd(int rateY){
		this.showInterstitialAd(rateY);
	}
	
	public void showNativeBanner(int rateY){
		this.showBannerAd("BOTTOM");
	}
	
	public void closeNativeBanner(int rateY){
		this.closeBannerAd();
	}
	
	public void jump(){
		this.showMoreGame();
	}
	
	public boolean isGather(){
		// True for any nonzero value from AdConfig, negatives included.
		return AdConfig.getInstance().getGather() != 0;
	}
	
	public boolean isJz(){
		return true;
	}
	
	public void UShowFullScreenVideo(int rewardType){
		this.showInterstitialAd(rewardType);
	}
	
	public void showAd(int pos, String data){
		// Position 0 shows a bottom banner, and 2 or 3 show an interstitial with argument 1
		// whatever data holds; any other value, such as 1, does nothing.
		switch(pos){
			case 0: //banner
				this.showBannerAd("BOTTOM");
				break;
			case 2:
			case 3:
				this.showInterstitialAd(1);
				break;
			default:break;
		}
	}
}
