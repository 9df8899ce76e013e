package com.belravel.nba.mobile.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.util.YCUrl;

/**
 * A tab that shows a web page: the "url" parameter of its app link (or the link itself when it
 * is a plain web address), in a web view that keeps following links inside itself.
 */
public class HomeWebsiteFragment extends Fragment {

    private static final String ARG_YCURL = "home website fragment yc url";

    public static HomeWebsiteFragment newInstance(String ycUrl) {
        Bundle args = new Bundle();
        args.putString(ARG_YCURL, ycUrl);
        HomeWebsiteFragment fragment = new HomeWebsiteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String address = getPageUrl(getArguments() == null ? null : getArguments().getString(ARG_YCURL));
        if (!TextUtils.isEmpty(address)) {
            webView.loadUrl(address);
        }
        return webView;
    }

    static String getPageUrl(String link) {
        YCUrl ycUrl = new YCUrl(link);
        return ycUrl.isYCUrl() ? ycUrl.getQueryParameter("url") : ycUrl.toStringUrl();
    }
}
