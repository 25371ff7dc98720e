package com.dalnezo.unitybridge;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import com.dalnezo.common.utils.protocol.Agreement;
import com.dalnezo.common.utils.protocol.PrivacyPolicyActivity;
import com.dalnezo.common.utils.protocol.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PolicyScreensTest extends GameCase {

    private Activity open(Class<? extends Activity> screen, String extra, Object value) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (value instanceof Integer) {
            intent.putExtra(extra, (Integer) value);
        } else if (value != null) {
            intent.putExtra(extra, (String) value);
        }
        return host.launch(intent).get();
    }

    private static ShadowWebView web(Activity screen, String idName) {
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        return shadowOf((WebView) screen.findViewById(id));
    }

    private static String text(Activity screen, String idName) {
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showPrivacyPolicyOpensThePrivacyPolicyAndTheToolbarBackClosesIt() throws Exception {
        game.showPrivacyPolicy();
        host.settle();
        Activity screen = host.activities.get(1);
        assertTrue(screen instanceof PrivacyPolicyActivity);
        assertEquals("隐私政策", text(screen, "toolbar_title"));
        assertEquals("file:///android_asset/PrivacyPolicy.html", web(screen, "wv_webview").getLastLoadedUrl());
        ViewGroup toolbar = screen.findViewById(screen.getResources().getIdentifier("toolbar", "id", screen.getPackageName()));
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void privacyPolicyScreenShowsTheUserAgreementForItsLink() throws Exception {
        Activity screen = open(PrivacyPolicyActivity.class, "link", "UserAgreement.html");
        assertEquals("用户协议", text(screen, "toolbar_title"));
        assertEquals("file:///android_asset/UserAgreement.html", web(screen, "wv_webview").getLastLoadedUrl());
    }

    @Test
    public void agreementShowsTheTitleAndPageOfItsTypeAndItsBackButtonClosesIt() throws Exception {
        Activity agreement = open(Agreement.class, "type", 0);
        assertEquals("用户协议", text(agreement, "textView"));
        assertEquals("file:///android_asset/UserAgreement.html", web(agreement, "webview").getLastLoadedUrl());
        Activity privacy = open(Agreement.class, "type", 1);
        assertEquals("隐私政策", text(privacy, "textView"));
        assertEquals("file:///android_asset/PrivacyPolicy.html", web(privacy, "webview").getLastLoadedUrl());
        host.tap("返回");
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void agreementBackKeyStepsBackInThePageFirst() throws Exception {
        Activity agreement = open(Agreement.class, "type", null);
        ShadowWebView page = web(agreement, "webview");
        page.setCanGoBack(true);
        assertTrue(agreement.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(agreement.isFinishing());
    }

    @Test
    public void webActivityLoadsThePublishersPolicyPageForThePackage() throws Exception {
        Activity screen = open(WebActivity.class, null, null);
        assertEquals("http://www.publisher.example/agreement/privacypolicy_xm_cq.html",
                web(screen, "wv_webview").getLastLoadedUrl());
    }
}
