/*
 * Shows the bundled user agreement or privacy policy in a WebView under a toolbar with a back
 * arrow that closes the screen. The string extra "link" picks the page. Exactly
 * "UserAgreement.html" gives the user agreement; anything else, including a missing extra, gives
 * the privacy policy. Links clicked inside the page load in this same WebView.
 */
package com.dalnezo.common.utils.protocol;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalnezo.sdk.channel.xiaomi.unionads.R;

/**
 * 加载H5页面的Activity
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private WebView webView;
    private TextView titleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // ORs in the translucent status flag so that earlier window flags are kept; the flag
            // only exists from KitKat on.
            localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
        }
        setContentView(R.layout.activity_privacy);

        //标题
        toolbar = findViewById(R.id.toolbar);
        // An empty, non-null title set before setSupportActionBar keeps the activity label off the
        // toolbar, so titleView is the only title shown.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        titleView = findViewById(R.id.toolbar_title);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView = findViewById(R.id.wv_webview);
        //网页按屏幕宽度缩放显示
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        Intent intent = getIntent();
        String link = intent.getStringExtra("link");

        // isEmpty also covers null, so equals is never called on a missing extra; for example,
        // "PrivacyPolicy.html" goes to the else branch.
        if (!TextUtils.isEmpty(link) && link.equals("UserAgreement.html")) {
            titleView.setText("用户协议");
            webView.loadUrl("file:///android_asset/UserAgreement.html");
        } else  {
            titleView.setText("隐私政策");
            webView.loadUrl("file:///android_asset/PrivacyPolicy.html");

        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps every clicked link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

    }
}
