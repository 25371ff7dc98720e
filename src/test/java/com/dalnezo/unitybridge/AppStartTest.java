/*
 * Checks the state left by GameCase's launch. The Application sets up analytics, AdConfig, the
 * game centre and the ad SDK. The activity then builds the banner container and preloads every
 * kind of ad. The tests read only the log tags each SDK writes and static fields of AdApiImpl and
 * DalneZoApplication.
 */
package com.dalnezo.unitybridge;

import org.junit.Test;

import ad.impl.AdApiImpl;
import app.game.common.util.AdConfig;
import com.dalnezo.start.DalneZoApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends GameCase {

    @Test
    public void applicationSetsUpAnalyticsAdConfigGameCentreAndAdSdk() {
        assertTrue(logs("UMLog").contains("init: deviceType=1 pushSecret=null"));
        assertEquals(2, AdConfig.getInstance().getBannerType());
        assertEquals(2, AdConfig.getInstance().getInterstitialType());
        assertTrue(logs("MiCommplatform").contains("Init appId=YOUR_MI_APP_ID"));
        assertTrue(logs("DalneZoApplication").contains("onMiSplashEnd callback"));
        assertTrue(DalneZoApplication.miSplashEnded);
        assertTrue(logs("MiMoNewSdk").get(0).startsWith("init appId=YOUR_MI_APP_ID appToken=游戏 "));
    }

    @Test
    public void gameStartBuildsTheBannerContainerAndPreloadsEveryAd() {
        // The banner frame has to be the container's first child.
        assertSame(AdApiImpl.bannerFrame, AdApiImpl.bannerContainer.getChildAt(0));
        // containsAll ignores order and extra lines, so these checks pass however many other loads
        // were logged under the same tag.
        assertTrue(logs("MMAdBanner").containsAll(java.util.Arrays.asList("load posId=YOUR_APP_ID",
                "load posId=YOUR_NATIVE_BANNER_POS_ID_1", "load posId=YOUR_NATIVE_BANNER_POS_ID_3")));
        assertTrue(logs("MMAdInterstitial").containsAll(java.util.Arrays.asList("load posId=YOUR_POS_ID",
                "load posId=YOUR_NATIVE_INTERSTITIAL_POS_ID_1", "load posId=YOUR_NATIVE_INTERSTITIAL_POS_ID_3")));
        assertTrue(logs("MMAdFullScreenInterstitial").contains("load posId=YOUR_APP_KEY"));
        assertTrue(logs("MMAdRewardVideo").contains("load posId=YOUR_TITLE_ID"));
    }
}
