/*
 * Web screen for purchase and account pages. initViews turns on JavaScript and DOM storage, sets
 * the SDK user agent and hides the progress bar when a page finishes. It then loads either the URL
 * passed in the intent or the default purchase page. Back walks the WebView history before it
 * closes the screen.
 */
package com.elnevex.smartfile.ticketek.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.belravel.integrations.ticketeklibrary.R;
import com.elnevex.smartfile.ticketek.constants.AppConstants;

/**
 * The purchase web view: loads the ticket URL of the extras (else the purchase page) with the
 * SDK's user agent.
 */
public class PurchaseWebviewActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_webview;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitle(R.string.ticketek_purchase_title);
        webView = findViewById(R.id.webView_purchase);
        progressBar = findViewById(R.id.progress_purchase);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUserAgentString(AppConstants.USER_AGENT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Every finished page hides the bar and nothing shows it again, so it only covers
                // the first load.
                progressBar.setVisibility(View.GONE);
            }
        });

        boolean urlProvided = getIntent().getBooleanExtra(AppConstants.EXTRA_INTENT_IS_TICKET_URL_PROVIDED, false);
        // With the flag true the URL extra is loaded; with the flag false or absent
        // HOST_URL_PURCHASE is loaded, even if a URL extra is present.
        webView.loadUrl(urlProvided ? getIntent().getStringExtra(AppConstants.EXTRA_INTENT_TICKET_URL) : AppConstants.HOST_URL_PURCHASE);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous web page first and only closes the screen when there is no
        // page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
