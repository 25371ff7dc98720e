package com.dalnezo.unitybridge;

import android.app.Dialog;
import android.os.Process;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

import ad.impl.AdApiImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PayQuitTest extends GameCase {

    @Test
    public void payAsksTheGameCentreForTheProductAndLogsTheUnpaidAnswer() {
        game.pay(2);
        assertTrue(logs("MiCommplatform").get(1).startsWith("miUniPay productCode=yysc02 count=1 "));
        assertTrue(logs("AdHostActivity").get(1).startsWith("支付失败："));
    }

    @Test
    public void payTakesTheProductCodeByItsOneBasedId() {
        game.pay(1);
        game.pay(4, "礼包");
        List<String> asked = logs("MiCommplatform");
        assertTrue(asked.get(1).startsWith("miUniPay productCode=yysc01 "));
        assertTrue(asked.get(2).startsWith("miUniPay productCode=yysc04 "));
    }

    @Test
    public void backKeyShowsAnInterstitialThenTheLeaveConfirmationAndConfirmingEndsTheProcess() {
        ShadowProcess.reset();
        int before = ShadowDialog.getShownDialogs().size();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        List<Dialog> shown = dialogsSince(before);
        assertEquals(2, shown.size());
        assertTrue(dialogShows(shown.get(0), "YOUR_POS_ID"));
        host.tap("退出");
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void cancellingTheLeaveConfirmationKeepsTheGameRunning() {
        ShadowProcess.reset();
        activity.exitGame();
        host.tap("取消");
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void quitShowsTheInterstitialOfTheInterstitialType() {
        String[] shownFor = {null, "YOUR_NATIVE_INTERSTITIAL_POS_ID_1", "YOUR_POS_ID", "YOUR_APP_KEY"};
        for (int type = 0; type < shownFor.length; type++) {
            setAdConfig("interstitialType", type);
            int before = ShadowDialog.getShownDialogs().size();
            if (type % 2 == 0) {
                game.onQuitGame();
            } else {
                activity.onExit();
            }
            List<Dialog> shown = dialogsSince(before);
            assertEquals(shownFor[type] == null ? 1 : 2, shown.size());
            if (shownFor[type] != null) {
                assertTrue(dialogShows(shown.get(0), shownFor[type]));
                shown.get(0).dismiss();
            }
            shown.get(shown.size() - 1).dismiss();
        }
    }

    @Test
    public void destroyingTheActivityDestroysTheLoadedAds() {
        game.showBanner(0);
        int before = ShadowDialog.getShownDialogs().size();
        game.showFullVideo(1);
        Dialog interstitial = dialogsSince(before).get(0);
        controller.pause().stop().destroy();
        assertEquals(0, AdApiImpl.bannerFrame.getChildCount());
        assertFalse(interstitial.isShowing());
    }
}
