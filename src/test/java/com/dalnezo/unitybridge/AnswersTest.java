/*
 * Checks the answers UnityPlayerCall gives the game and the side effects of a few of its calls.
 * These cover configuration strings and flags, gather read from manifest meta-data, a toast from
 * the activity's gift-code failure method, the vibrator, and analytics logging on pause and
 * resume. Each test starts with the app already launched by GameCase.
 */
package com.dalnezo.unitybridge;

import android.content.Context;
import android.os.Vibrator;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import app.ads.host.AdHostActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AnswersTest extends GameCase {

    @Test
    public void theGameGetsItsAnswers() throws Exception {
        assertEquals("xiaomi", game.getApkChannel());
        assertEquals("v1.0.0", game.getApkVersion());
        assertEquals("com.dalnezo.start", game.getApkPackageName());
        assertEquals("", game.getVersionName());
        assertFalse(game.isShowShopButton());
        assertTrue(game.isShowAdButton());
        assertTrue(game.isShowDeathFx());
        assertEquals("default", game.isChangeSplashLogo());
        assertEquals("default", game.isChangeSplashTexture());
        // getSDKConf returns JSON text; parsing it checks individual keys rather than the exact
        // string.
        JSONObject conf = new JSONObject(game.getSDKConf());
        assertFalse(conf.getBoolean("scene_interstitial_show"));
        assertEquals(180, conf.getInt("scene_interstitial_stay_time"));
        assertTrue(game.isJz());
        game.initCollection(7);
        assertTrue(logs("AdHostActivity").contains("合集collectionId=7"));
    }

    @Test
    public void isGatherFollowsTheManifestsGather() {
        // setAdConfig writes the meta-data and re-runs AdConfig.init, so isGather sees the new
        // value at once.
        assertFalse(game.isGather());
        setAdConfig("gather", 1);
        assertTrue(game.isGather());
    }

    @Test
    public void giftCodeAnswersAreToasted() throws Exception {
        // The method is not public and is static, so it is reached by reflection and invoked with
        // a null receiver.
        Method failed = AdHostActivity.class.getDeclaredMethod("onCheckGiftCodeFailed");
        failed.setAccessible(true);
        failed.invoke(null);
        // Idling the main looper runs whatever the call posted before the latest toast is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vibrateShortVibratesFor200Milliseconds() {
        game.vibrateShort();
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void pauseAndResumeReachTheAnalyticsSdk() {
        controller.pause().resume();
        // The pause line may appear anywhere in the log, but the resume line has to be the last
        // UMLog line.
        assertTrue(logs("UMLog").contains("onPause: app.ads.host.AdHostActivity"));
        assertEquals("onResume: app.ads.host.AdHostActivity", logs("UMLog").get(logs("UMLog").size() - 1));
    }
}
