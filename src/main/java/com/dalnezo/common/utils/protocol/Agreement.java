/*
 * Shows the bundled user agreement or privacy policy in a WebView, chosen by the int extra "type".
 * A type of 0, or no extra at all, gives the user agreement and its title; any other value gives
 * the privacy policy. The layout and views come from ResourceHelper given resource names, and the
 * title string comes from getIdentifier. Back first steps through the page history, while the back
 * button closes the screen at once.
 */
package com.dalnezo.common.utils.protocol;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import sdk.core.util.res.ResourceHelper;

public class Agreement  extends Activity {
    private WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceHelper.getLayoutId(this, "protocol2_webview"));
        webView = findViewById(ResourceHelper.getViewId(this, "webview"));
        findViewById(ResourceHelper.getViewId(this, "btn_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent it = getIntent();
        int type = it.getIntExtra("type",0);
        TextView tv = findViewById(ResourceHelper.getViewId(this, "textView"));
        // getIdentifier returns 0 when the named string is absent, and setText with 0 then throws
        // Resources.NotFoundException.
        tv.setText(getResources().getIdentifier(type == 0 ? "protocols_title" : "protocols_privacy", "string", getPackageName()));
        // loadUrl works asynchronously, so the clients set below in this same onCreate still
        // receive this page's callbacks.
        webView.loadUrl(type == 0 ? "file:///android_asset/UserAgreement.html" : "file:///android_asset/PrivacyPolicy.html");
        webView.setWebViewClient(new PageClient());
        // A text zoom of 100 draws page text at its own size, with no extra scaling.
        webView.getSettings().setTextZoom(100);
        webView.setWebChromeClient(new ChromeClient());
    }

    /**
     * 按返回键时网页能后退则先后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is no history to go back to, the key falls through to the normal back
        // behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only logs page start and finish; navigation keeps the WebViewClient defaults.
     */
    class PageClient extends WebViewClient {
        /**
         *开始加载网页时回调
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d("WebView", "开始访问网页");
        }

        /**
         *加载完成网页时回调
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d("WebView", "访问网页结束");
        }
    }
    class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }
}
