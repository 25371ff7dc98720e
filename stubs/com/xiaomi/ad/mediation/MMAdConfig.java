// Stand-in for the store's ad SDK (not served by any registry): the options of one ad request.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {

    public enum Orientation {
        ORIENTATION_HORIZONTAL,
        ORIENTATION_VERTICAL
    }

    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;
    public Orientation videoOrientation;

    private ViewGroup bannerContainer;
    private Activity bannerActivity;
    private Activity rewardVideoActivity;
    private Activity insertActivity;

    public void setBannerContainer(ViewGroup container) {
        this.bannerContainer = container;
    }

    public void setBannerActivity(Activity activity) {
        this.bannerActivity = activity;
    }

    public void setRewardVideoActivity(Activity activity) {
        this.rewardVideoActivity = activity;
    }

    public void setInsertActivity(Activity activity) {
        this.insertActivity = activity;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public Activity getInsertActivity() {
        return insertActivity;
    }
}
