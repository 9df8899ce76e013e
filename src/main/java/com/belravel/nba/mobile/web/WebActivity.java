package com.belravel.nba.mobile.web;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belravel.common.android.ui.menu.YinzMenuActivity;

import nz.org.nzcricket.R;

/**
 * Shows the web page of the extra "YinzMenuActivity url param" in the app (title and analytics
 * names from the other standard extras). Links on the page open in the same view; back goes back
 * through the pages first.
 */
public class WebActivity extends YinzMenuActivity {

    private WebView webView;

    @Override
    protected void populateViews() {
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
