package ad.impl;

import java.util.List;

/**
 * Immutable-looking request built only through AdRequestBuilder. Unset ints stay 0, and unset
 * strings and lists stay null.
 */
public class AdRequest {
	// 广告类型
	private int type;

	// 宽度
	private int width;
	private int height;

	// 广告数量
	private int count;

	private String appId;
	private String posId;
	private String appKey;
	private String title;

	// 广告素材列表
	private List<String> imageUrls;

	// 广告标签列表
	private List<String> tags;

	/**
	 * The list fields take the builder's references rather than copies, so changing those lists
	 * later also changes this request.
	 */
	public AdRequest(AdRequestBuilder builder) {
		this.type = builder.type;
		this.width = builder.width;
		int level = builder.level;
		this.height = builder.height;
		this.count = builder.count;
		this.appId = builder.appId;
		this.posId = builder.posId;
		this.appKey = builder.appKey;
		this.title = builder.title;
		this.imageUrls = builder.imageUrls;
		this.tags = builder.tags;
	}

	public int getCount() {
		return count;
	}

	public String getAppId() {
		return appId;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public String getPosId() {
		return posId;
	}

	public List<String> getImageUrls() {
		return imageUrls;
	}

	public List<String> getTags() {
		return tags;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {return type;}

	public String getAppKey() {
		return appKey;
	}


	/**
	 * Setters return the builder so calls can be chained; build() may be called with any subset
	 * set. Set imageUrls before AdManager.showNativeBanner and tags before
	 * AdManager.showNativeInterstitial, because both call size() on them and throw on null.
	 */
	public static class AdRequestBuilder {
		private int type;
		private int width;
		private int level;
		private int height;
		private int count;

		private String appId;
		private String posId;
		private String appKey;
		private String title;

		private List<String> imageUrls;
		private List<String> tags;

		public AdRequestBuilder setCount(int count) {
			this.count = count;
			return this;
		}

		public AdRequestBuilder setAppId(String appId) {
			this.appId = appId;
			return this;
		}

		public AdRequestBuilder setImageUrls(List<String> images) {
			this.imageUrls = images;
			return this;
		}

		public AdRequest build() {
			return new AdRequest(this);
		}

		public AdRequestBuilder setLevel(int level) {
			this.level = level;
			return this;
		}

		public AdRequestBuilder setPosId(String posId) {
			this.posId = posId;
			return this;
		}

		public AdRequestBuilder setTags(List<String> tags) {
			this.tags = tags;
			return this;
		}

		public AdRequestBuilder setWidth(int width) {
			this.width = width;
			return this;
		}

		public AdRequestBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		public AdRequestBuilder setHeight(int height) {
			this.height = height;
			return this;
		}

		public AdRequestBuilder setAppKey(String appKey) {
			this.appKey = appKey;
			return this;
		}

		public AdRequestBuilder setType(int type) {
			this.type = type;
			return this;
		}
	}
}
