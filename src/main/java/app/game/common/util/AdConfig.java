/*
 * Reads three integer ad settings from the application's manifest meta-data in init and keeps them
 * on one shared instance for the rest of the ad layer to query. init also hands the context to
 * AdPrefs, so it has to run before AdPrefs is used. Until init runs, every getter returns 0. init
 * can be called again to re-read the meta-data.
 */
package app.game.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Ad settings read from the application's manifest meta-data: bannerType, interstitialType and
 * gather. A missing value reads as 0.
 */
public class AdConfig {
    private static AdConfig instance;
    private int bannerType;
    private int interstitialType;
    private int gather;

    private AdConfig() {
    }

    public static AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    public void init(Context context) {
        AdPrefs.init(context);
        Bundle metaData = null;
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            AdLog.error("AdConfig", e.getMessage());
        }
        // When the package lookup fails or the manifest has no meta-data, an empty Bundle is used
        // instead, so each getInt below yields 0 rather than throwing.
        if (metaData == null) {
            metaData = new Bundle();
        }
        bannerType = metaData.getInt("bannerType");
        interstitialType = metaData.getInt("interstitialType");
        gather = metaData.getInt("gather");
        AdLog.info("AdConfig", "bannerType=" + bannerType + ", interstitialType=" + interstitialType + ", gather=" + gather);
    }

    public int getBannerType() {
        return bannerType;
    }

    public int getInterstitialType() {
        return interstitialType;
    }

    public int getGather() {
        return gather;
    }
}
