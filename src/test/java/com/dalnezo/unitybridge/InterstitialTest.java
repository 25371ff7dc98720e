/*
 * Tests interstitial behaviour through UnityPlayerCall. It mostly counts the dialogs shown since a
 * call and reads the pos id text in the first of them. The helper request makes one callInster
 * call, closes what it showed, and returns the pos id it found.
 */
package com.dalnezo.unitybridge;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.game.common.util.AdPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InterstitialTest extends GameCase {

    /** Makes one request and returns the pos id on the ad it showed, or null; then closes that ad. */
    private String request() {
        int before = ShadowDialog.getShownDialogs().size();
        game.callInster(1);
        List<Dialog> shown = dialogsSince(before);
        if (shown.isEmpty()) {
            return null;
        }
        String posId = null;
        for (String id : new String[] {"YOUR_POS_ID", "YOUR_APP_KEY", "YOUR_NATIVE_INTERSTITIAL_POS_ID_1",
                "YOUR_NATIVE_INTERSTITIAL_POS_ID_2", "YOUR_NATIVE_INTERSTITIAL_POS_ID_3"}) {
            // Every candidate is checked, and posId keeps the last one that matches.
            if (dialogShows(shown.get(0), id)) {
                posId = id;
            }
        }
        host.tap("关闭");
        // Zeroing the stored close time lets the next request run as though no close had happened,
        // so the 40-second wait never affects the count.
        AdPrefs.getInstance().putLong("interstitial_close_time_millis", 0);
        return posId;
    }

    @Test
    public void showFullVideoShowsTheDefaultInterstitial() {
        int before = ShadowDialog.getShownDialogs().size();
        game.showFullVideo(1);
        assertTrue(dialogShows(dialogsSince(before).get(0), "YOUR_POS_ID"));
    }

    @Test
    public void bannerTypeTwoShowsEveryFourthRequestAndEveryFourthShownFullScreen() {
        // Of thirteen requests, 1, 5 and 9 show the default interstitial and 13 shows the
        // full-screen one. Counting those shown ads, every fourth one is full screen.
        List<String> shown = new ArrayList<>();
        for (int i = 1; i <= 13; i++) {
            shown.add(request());
        }
        assertEquals(Arrays.asList("YOUR_POS_ID", null, null, null, "YOUR_POS_ID", null, null, null,
                "YOUR_POS_ID", null, null, null, "YOUR_APP_KEY"), shown);
    }

    @Test
    public void bannerTypeOneRotatesTheNativeInterstitials() {
        setAdConfig("bannerType", 1);
        List<String> shown = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            shown.add(request());
        }
        assertEquals(Arrays.asList("YOUR_NATIVE_INTERSTITIAL_POS_ID_1", "YOUR_NATIVE_INTERSTITIAL_POS_ID_2",
                "YOUR_NATIVE_INTERSTITIAL_POS_ID_3", "YOUR_NATIVE_INTERSTITIAL_POS_ID_1"), shown);
        // loaded at the start and again after each of its two closes
        assertEquals(3, Collections.frequency(logs("MMAdInterstitial"), "load posId=YOUR_NATIVE_INTERSTITIAL_POS_ID_1"));
    }

    @Test
    public void defaultInterstitialWaitsMoreThan40SecondsAfterAClose() {
        setAdConfig("bannerType", -1);
        // With bannerType -1, closing this video keeps the next interstitial from showing; moving
        // the stored close time 41 seconds back lets it show.
        game.UShowFullScreenVideo(1);
        host.tap("关闭");
        int before = ShadowDialog.getShownDialogs().size();
        game.showMultipleNativeInterstitialAd(1);
        assertTrue(dialogsSince(before).isEmpty());
        AdPrefs.getInstance().putLong("interstitial_close_time_millis", System.currentTimeMillis() - 41000L);
        game.showNativeInterstitialAd(1);
        assertTrue(dialogShows(dialogsSince(before).get(0), "YOUR_POS_ID"));
    }
}
