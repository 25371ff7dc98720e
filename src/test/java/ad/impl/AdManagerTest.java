/*
 * Unit tests of AdManager's rotation and error paths, run on Robolectric with an AdHostActivity.
 * The request's native banner and native interstitial lists both hold the same three ids. Static
 * fields of AdManager and AdApiImpl are set directly, so each test arranges the shared state it
 * depends on. Listeners are dynamic proxies that record every call in calls so it can be compared
 * exactly.
 */
package ad.impl;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.host.AdHostActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Each entry is a method name followed by its argument array's text, e.g. onError[插屏广告对象未初始化].
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private AdRequest request;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(AdHostActivity.class).setup().get();
        List<String> ids = Arrays.asList("ID_1", "ID_2", "ID_3");
        request = new AdRequest.AdRequestBuilder().setNativeBannerPosIds(ids).setNativeInterstitialPosIds(ids).build();
    }

    /** A listener that records each call with its arguments. */
    private <T> T recording(Class<T> type) {
        // The proxy implements only type and returns null from every method, so it suits listener
        // interfaces whose methods return void.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        }));
    }

    @Test
    public void theRotationIndexResetsWhenItReachesTheListsSize() {
        // The assertions fix the rule: with the index at 2, a count of 2 leaves it at 2, while a
        // count of 3, the size of the three-id lists, brings it back to 0. The interstitial index
        // behaves the same way.
        AdManager.bannerAdIndex = 2;
        AdManager.getInstance().showNativeBanner(activity, request, 2, recording(InterstitialListener.class));
        assertEquals(2, AdManager.bannerAdIndex);
        AdManager.getInstance().showNativeBanner(activity, request, 3, recording(InterstitialListener.class));
        assertEquals(0, AdManager.bannerAdIndex);
        AdManager.interstitialAdIndex = 2;
        AdManager.getInstance().showNativeInterstitial(activity, request, 2, recording(VideoListener.class));
        assertEquals(2, AdManager.interstitialAdIndex);
        AdManager.getInstance().showNativeInterstitial(activity, request, 3, recording(VideoListener.class));
        assertEquals(0, AdManager.interstitialAdIndex);
    }

    @Test
    public void adsThatFailedToLoadAreReportedToTheListenerWhenShown() {
        // With both loaded ads cleared, each show has to report onError to its listener instead of
        // throwing.
        AdApiImpl.insertAd = null;
        AdApiImpl.fullScreenAd = null;
        AdManager.getInstance().showInterstitial(activity, request, recording(VideoListener.class));
        AdManager.getInstance().showFullScreen(activity, request, recording(FullScreenListener.class));
        assertEquals(Arrays.asList("onError[插屏广告对象未初始化]", "onError[插屏视频广告对象未初始化]"), calls);
    }

    @Test
    public void anEmptyInterstitialLoadKeepsTheEarlierAd() {
        MMInterstitialAd earlier = AdApiImpl.insertAd;
        // This loader answers every load at once with an empty list, so insertAd has to stay the
        // earlier object.
        AdApiImpl.insertLoader = new MMAdInterstitial(activity.getApplication(), "ID_1") {
            @Override
            public void load(MMAdConfig config, InsertAdListener listener) {
                listener.onInsertAdLoaded(new ArrayList<MMInterstitialAd>());
            }
        };
        AdManager.getInstance().loadInterstitial(activity, request);
        assertSame(earlier, AdApiImpl.insertAd);
    }
}
