/*
 * Carries the parameters of one ad call: type, size and count, single position ids for banner,
 * interstitial, full screen and reward ads, and lists of native banner and native interstitial
 * ids. Values are set on the nested builder, and the constructor copies them field by field from
 * that builder. The request has getters only, so its fields stay fixed after construction. The two
 * lists are kept as the same objects the builder was given, so later changes to a list's contents
 * show through the request.
 */
package ad.impl;

import java.util.List;

public class AdRequest {
	// 广告类型
	private int type;

	// 宽度
	private int width;
	/**
	 * Like width, copied from the builder and left at 0 when never set.
	 */
	private int height;

	// 广告数量
	private int count;

	/**
	 * Each single position id stays null unless its builder setter was called.
	 */
	private String bannerPosId;
	private String interstitialPosId;
	private String fullScreenPosId;
	private String rewardPosId;

	// 原生Banner广告位ID集合
	private List<String> nativeBannerPosIds;

	// 原生插屏广告位ID集合
	private List<String> nativeInterstitialPosIds;

	/**
	 * Reads the builder's private fields directly, which a nested class allows; values are taken
	 * at this moment, so later builder changes do not alter this request.
	 */
	public AdRequest(AdRequestBuilder builder) {
		this.type = builder.type;
		this.width = builder.width;
		this.height = builder.height;
		this.count = builder.count;
		this.bannerPosId = builder.bannerPosId;
		this.interstitialPosId = builder.interstitialPosId;
		this.fullScreenPosId = builder.fullScreenPosId;
		this.rewardPosId = builder.rewardPosId;
		this.nativeBannerPosIds = builder.nativeBannerPosIds;
		this.nativeInterstitialPosIds = builder.nativeInterstitialPosIds;
	}

	public int getCount() {
		return count;
	}

	public String getBannerPosId() {
		return bannerPosId;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public String getInterstitialPosId() {
		return interstitialPosId;
	}

	/**
	 * Returns the list object handed to the builder, not a copy, or null if none was set.
	 */
	public List<String> getNativeBannerPosIds() {
		return nativeBannerPosIds;
	}

	public List<String> getNativeInterstitialPosIds() {
		return nativeInterstitialPosIds;
	}

	public String getRewardPosId() {
		return rewardPosId;
	}

	public int getType() {return type;}

	public String getFullScreenPosId() {
		return fullScreenPosId;
	}


	/**
	 * Setters return the builder so calls can be chained; build() may be called with any subset
	 * set. Set nativeBannerPosIds before AdManager.showNativeBanner and nativeInterstitialPosIds
	 * before AdManager.showNativeInterstitial, because both call size() on them and throw on null.
	 */
	public static class AdRequestBuilder {
		private int type;
		private int width;
		private int level;
		private int height;
		private int count;

		private String bannerPosId;
		private String interstitialPosId;
		private String fullScreenPosId;
		private String rewardPosId;

		private List<String> nativeBannerPosIds;
		private List<String> nativeInterstitialPosIds;

		public AdRequestBuilder setCount(int count) {
			this.count = count;
			return this;
		}

		public AdRequestBuilder setBannerPosId(String bannerPosId) {
			this.bannerPosId = bannerPosId;
			return this;
		}

		public AdRequestBuilder setNativeBannerPosIds(List<String> nativeBannerPosIds) {
			this.nativeBannerPosIds = nativeBannerPosIds;
			return this;
		}

		/**
		 * Each call makes a new AdRequest from the builder's current values, so one builder can
		 * produce several requests.
		 */
		public AdRequest build() {
			return new AdRequest(this);
		}

		public AdRequestBuilder setLevel(int level) {
			this.level = level;
			return this;
		}

		public AdRequestBuilder setInterstitialPosId(String interstitialPosId) {
			this.interstitialPosId = interstitialPosId;
			return this;
		}

		public AdRequestBuilder setNativeInterstitialPosIds(List<String> nativeInterstitialPosIds) {
			this.nativeInterstitialPosIds = nativeInterstitialPosIds;
			return this;
		}

		public AdRequestBuilder setWidth(int width) {
			this.width = width;
			return this;
		}

		public AdRequestBuilder setRewardPosId(String rewardPosId) {
			this.rewardPosId = rewardPosId;
			return this;
		}

		public AdRequestBuilder setHeight(int height) {
			this.height = height;
			return this;
		}

		public AdRequestBuilder setFullScreenPosId(String fullScreenPosId) {
			this.fullScreenPosId = fullScreenPosId;
			return this;
		}

		public AdRequestBuilder setType(int type) {
			this.type = type;
			return this;
		}
	}
}
