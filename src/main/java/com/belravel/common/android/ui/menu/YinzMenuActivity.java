package com.belravel.common.android.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.ui.ViewFormatter;

import nz.org.nzcricket.R;

/**
 * Screen of the app menu: reads the standard extras ("YinzMenuActivity ... param"), fills the
 * title bar and the views (populateViews in onCreate, populateTitlebar after it) and shows a loading
 * spinner over the content.
 */
public class YinzMenuActivity extends YinzActivity implements View.OnClickListener {

    public static final String EXTRA_TITLE = "YinzMenuActivity title param";
    public static final String EXTRA_MAJOR_RES = "YinzMenuActivity major res param";
    public static final String EXTRA_MINOR_RES = "YinzMenuActivity minor res param";
    public static final String EXTRA_PATH = "YinzMenuActivity path param";
    public static final String EXTRA_ID = "YinzMenuActivity id param";
    public static final String EXTRA_URL = "YinzMenuActivity url param";

    /** Whether the app shows onboarding at all. */
    public static boolean ONBOARDING_ENABLED = true;

    /** Receives the inline ads of a screen. */
    public interface InlineAdListener {
        void onInlineAdsReceived(AdsData.InlineAds ads);
    }

    protected String mTitle;
    protected String path;
    protected String id;
    protected String url;

    protected LayoutInflater inflate;
    protected ViewFormatter format = new ViewFormatter();
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    private ProgressBar spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_TITLE)) mTitle = intent.getStringExtra(EXTRA_TITLE);
        if (intent.hasExtra(EXTRA_MAJOR_RES)) analyticsMajorRes = intent.getStringExtra(EXTRA_MAJOR_RES);
        if (intent.hasExtra(EXTRA_MINOR_RES)) analyticsMinorRes = intent.getStringExtra(EXTRA_MINOR_RES);
        if (intent.hasExtra(EXTRA_PATH)) path = intent.getStringExtra(EXTRA_PATH);
        if (intent.hasExtra(EXTRA_ID)) id = intent.getStringExtra(EXTRA_ID);
        if (intent.hasExtra(EXTRA_URL)) url = intent.getStringExtra(EXTRA_URL);
        super.onCreate(savedInstanceState);
        inflate = getLayoutInflater();
        populateViews();
    }

    /** The title goes up after the whole onCreate, so a subclass may still set mTitle there. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        populateTitlebar();
    }

    /** Shows mTitle in the title bar when there is one. */
    protected void populateTitlebar() {
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
    }

    /** Builds the screen's views; runs once in onCreate. */
    protected void populateViews() {
    }

    @Override
    public void onClick(View v) {
    }

    /** Shows the spinner over the content; call on the main thread. */
    public void showSpinner() {
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (spinner == null) {
            spinner = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
            spinner.setId(R.id.core_spinner);
            spinner.setIndeterminate(true);
        }
        if (spinner.getParent() != content) {
            if (spinner.getParent() != null) {
                ((ViewGroup) spinner.getParent()).removeView(spinner);
            }
            content.addView(spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        spinner.bringToFront();
        spinner.setVisibility(View.VISIBLE);
    }

    public void hideSpinner() {
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }

    /** showSpinner from any thread. */
    public void postShowSpinner() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showSpinner();
            }
        });
    }

    /** hideSpinner from any thread. */
    public void postHideSpinner() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                hideSpinner();
            }
        });
    }
}
