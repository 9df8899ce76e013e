/*
 * Sends a link to the squad list screen: resolve builds a plain Intent for SquadListActivity, and
 * getFeatures returns the one key TEAM_LIST.
 */
package com.belravel.nba.mobile.application.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.application.team.SquadListActivity;

public class CricketTeamListResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl url, Context context) {
        // The url argument is never read, so every link routed here opens the same screen.
        return new Intent(context, SquadListActivity.class);
    }

    @Override
    public String[] getFeatures() {
        return new String[] {"TEAM_LIST"};
    }
}
