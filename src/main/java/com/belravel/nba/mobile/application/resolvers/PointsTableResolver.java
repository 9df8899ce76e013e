/*
 * Turns a link into an Intent for PointsTablePagerActivity: resolve runs the inherited parseYCUrl
 * on the URL, then passes the inherited path field on as the EXTRA_PATH extra; getFeatures returns
 * the one key POINTS_TABLE.
 */
package com.belravel.nba.mobile.application.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.application.pointstable.PointsTablePagerActivity;

public class PointsTableResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl url, Context context) {
        parseYCUrl(url);
        Intent i = new Intent(context, PointsTablePagerActivity.class);
        // this.path is read only after parseYCUrl(url) has been called on the same resolver.
        i.putExtra(PointsTablePagerActivity.EXTRA_PATH, this.path);
        return i;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"POINTS_TABLE"};
    }
}
