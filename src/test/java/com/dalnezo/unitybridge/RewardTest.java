package com.dalnezo.unitybridge;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import ad.impl.AdApiImpl;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

public class RewardTest extends GameCase {

    @Test
    public void aWatchedVideoRewardsTheGameAndTheNextVideoIsNewlyLoaded() throws Exception {
        MMRewardVideoAd spent = AdApiImpl.rewardAd;
        game.showAds(0, "");
        host.tap("确定");
        host.tap("关闭");
        assertEquals(Collections.singletonList("SDKManager.onAdComplete(success)"), unity(1));
        assertEquals("发放奖励成功！", ShadowToast.getTextOfLatestToast());
        assertNotNull(AdApiImpl.rewardAd);
        assertNotSame(spent, AdApiImpl.rewardAd);
    }

    @Test
    public void aSkippedVideoTellsTheGameNoReward() throws Exception {
        game.showRewardVideo(1);
        host.tap("跳过");
        assertEquals(Collections.singletonList("SDKManager.onShowMsg(false)"), unity(1));
    }

    @Test
    public void aSecondRequestWhileOneIsShowingDoesNothing() {
        game.showRewardVideo(1);
        int shown = ShadowDialog.getShownDialogs().size();
        game.showRewardVideo(2);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void noLoadedVideoShowsTheErrorToastAndTellsTheGameNoReward() throws Exception {
        AdApiImpl.rewardAd = null;
        game.showRewardVideo(1);
        assertEquals(Collections.singletonList("SDKManager.onShowMsg(false)"), unity(1));
        assertEquals("视频获取失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
