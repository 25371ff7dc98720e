/*
 * Tests the banner calls UnityPlayerCall exposes: default and native banners, closing, the wait
 * after a close kept in AdPrefs, rotation under bannerType 1, and reloading after a failed load.
 * Whether a banner is up is judged by shows, which needs a shown, clickable view whose text is the
 * pos id.
 */
package com.dalnezo.unitybridge;

import android.view.View;

import org.junit.Test;

import ad.impl.AdApiImpl;
import app.game.common.util.AdPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class BannerTest extends GameCase {

    private boolean bannerShown() {
        return shows(AdApiImpl.bannerFrame, "YOUR_APP_ID");
    }

    /** The app reads System.currentTimeMillis, not Robolectric's clock: move the kept close time back. */
    private static void closedSecondsAgo(int seconds) {
        // Writing the current time minus seconds makes the app see the close as that long ago
        // without waiting; 40 moves it 40000 ms back.
        AdPrefs.getInstance().putLong("banner_close_time_millis", System.currentTimeMillis() - seconds * 1000L);
    }

    @Test
    public void showBannerShowsTheDefaultBanner() {
        game.showBanner(0);
        assertTrue(bannerShown());
    }

    @Test
    public void closeBannerHidesTheBannerFrame() {
        game.callBanner(0);
        game.closeBanner(0);
        assertEquals(View.INVISIBLE, AdApiImpl.bannerFrame.getVisibility());
    }

    @Test
    public void defaultBannerWaitsMoreThan40SecondsAfterAClose() {
        game.showNativeBanner(0);
        // After tapping 关闭 the immediate retry below shows nothing.
        host.tap("关闭");
        game.showNativeBanner(0);
        assertFalse(bannerShown());
        // Exactly 40 seconds still blocks and 41 lets the banner show, so the wait is strictly
        // longer than 40 seconds.
        closedSecondsAgo(40);
        game.showNativeBanner(0);
        assertFalse(bannerShown());
        closedSecondsAgo(41);
        game.showNativeBanner(0);
        assertTrue(bannerShown());
    }

    @Test
    public void bannerTypeOneRotatesTheNativeBanners() {
        setAdConfig("bannerType", 1);
        int[] expected = {1, 2, 3, 1};
        // Each showAd call shows only the next native banner in the order 1, 2, 3, then 1 again,
        // and never the default banner.
        for (int shown : expected) {
            game.showAd(0, "");
            for (int id = 1; id <= 3; id++) {
                View decor = activity.getWindow().getDecorView();
                assertEquals(id == shown, shows(decor, "YOUR_NATIVE_BANNER_POS_ID_" + id));
            }
            assertFalse(bannerShown());
        }
    }

    @Test
    public void negativeBannerTypeClosesThenShowsTheDefaultBanner() {
        setAdConfig("bannerType", -1);
        game.showAds(2, "");
        assertTrue(bannerShown());
        // The hide log line has to come before the last show line, which shows the close ran
        // first.
        int closed = logs("AdApiImpl").indexOf("onHideDefaultBannerAd===============================================");
        assertTrue(closed >= 0 && closed < logs("AdApiImpl").lastIndexOf("展示Banner广告"));
    }

    @Test
    public void aBannerThatFailedToLoadIsReportedAndReloaded() {
        // With bannerAd cleared, the first showBanner shows nothing but starts a new load, and the
        // second showBanner shows the banner.
        AdApiImpl.bannerAd = null;
        game.showBanner(0);
        assertFalse(bannerShown());
        assertNotNull(AdApiImpl.bannerAd);
        game.showBanner(0);
        assertTrue(bannerShown());
    }
}
