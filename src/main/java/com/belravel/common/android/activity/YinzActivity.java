package com.belravel.common.android.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belravel.common.android.analytics.AnalyticsManager;

import java.util.HashMap;

/**
 * Base of every screen: status bar colour, portrait lock and the analytics names of the screen.
 */
public class YinzActivity extends AppCompatActivity {

    /** Colour resource of the status bar; 0 keeps the theme's. */
    public static int STATUS_BAR_COLOR = 0;

    /** Analytics names handed in by the screen that opened this one; they win over the resource. */
    protected String analyticsMajorRes;
    protected String analyticsMinorRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLockToPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (STATUS_BAR_COLOR != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, STATUS_BAR_COLOR));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (usesSimpleAnalytics()) {
            AnalyticsManager.registerAction("V", "", getAnalyticsMajorString(), getAnalyticsMinorString());
        }
    }

    public boolean getLockToPortrait() {
        return false;
    }

    /** String resource naming the screen for analytics; 0 for none. */
    protected int getAnalyticsMajorResource() {
        return 0;
    }

    public String getAnalyticsMajorString() {
        if (analyticsMajorRes != null && !analyticsMajorRes.isEmpty()) {
            return analyticsMajorRes;
        }
        return getAnalyticsMajorResource() != 0 ? getString(getAnalyticsMajorResource()) : null;
    }

    public String getAnalyticsMinorString() {
        return analyticsMinorRes;
    }

    /** True makes the screen report a view ("V") each time it shows. */
    protected boolean usesSimpleAnalytics() {
        return false;
    }

    /** Extra analytics values of the loaded screen. */
    public HashMap<String, String> getLoadedAdobeExtraVars() {
        return new HashMap<>();
    }
}
