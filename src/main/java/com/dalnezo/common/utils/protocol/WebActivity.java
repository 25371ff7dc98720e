/*
 * Loads a privacy policy page from the web into a WebView, picking the page by the app's package
 * name prefix. A package matching none of the three prefixes gets the same page as the first one.
 */
package com.dalnezo.common.utils.protocol;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnezo.sdk.channel.xiaomi.unionads.R;

public class WebActivity  extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ym_web_layout);
        WebView webView = findViewById(R.id.wv_webview);
        // Prefixes are checked in order, and the first one that matches wins.
        if (getPackageName().startsWith("com.cqwx")) {
            webView.loadUrl("http://www.publisher.example/agreement/privacypolicy_xm_cq.html");

        } else if (getPackageName().startsWith("com.yzy")) {
            webView.loadUrl("http://www.publisher.example/agreement/privacypolicy_xm_yzy.html");

        } else if (getPackageName().startsWith("com.ymtx")) {
            webView.loadUrl("http://www.publisher.example/agreement/privacypolicy_xm_ymtx.html");

        } else {
            webView.loadUrl("http://www.publisher.example/agreement/privacypolicy_xm_cq.html");
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
