package com.belravel.nba.mobile.home.cards.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belravel.common.android.analytics.AnalyticsManager;

/**
 * Root of an inline ad row (media_inline_ad): reports a view of the ad each time the row comes on
 * screen, with the list's major, the ad id and the row position that its holder sets.
 */
public class AnalyticsReportingInlineAdView extends LinearLayout {

    public String major;
    public String typeMinor;
    public String position;

    public AnalyticsReportingInlineAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (typeMinor != null) {
            AnalyticsManager.registerAction("INLINE_VIEW", typeMinor, major, position);
        }
    }
}
