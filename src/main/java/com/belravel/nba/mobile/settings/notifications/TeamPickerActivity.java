/*
 * Lists the teams from the teams_d config as tappable rows with name and logo, and opens
 * TeamNotificationActivity for the tapped team. onCreate copies the Team nodes before the base
 * onCreate, so populateViews can build one row per node. Logos come from ThumbnailCache at once or
 * arrive later through onImageRetreived, and onClick wraps the row's node in a CricketTeam extra.
 */
package com.belravel.nba.mobile.settings.notifications;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.util.config.ConfigLoader;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.application.team.CricketTeamList;
import com.belravel.nba.mobile.util.LogoFactory;

import nz.org.nzcricket.R;

import java.util.ArrayList;

public class TeamPickerActivity extends YinzMenuActivity implements View.OnClickListener, ImageCache.ImageCacheListener {
    public ArrayList<Node> teams;

    public void onCreate(Bundle savedInstanceState) {
        // Team nodes are collected before super.onCreate because populateViews reads teams.
        Node data = ConfigLoader.retrieveConfig("teams_d");
        ArrayList<Node> rawData = data.getChildrenWithName("Team");
        teams = new ArrayList<Node>();
        for (int i = 0; i < rawData.size(); i++) {
            Node teamNode = rawData.get(i);

            DLog.v("Notifications", "Adding team: " + teamNode.getAttributeWithName("FullName"));

            teams.add(teamNode);
        }

        super.onCreate(savedInstanceState);
        // Falls back to the team_picker string when the base setup left the title empty.
        if (TextUtils.isEmpty(mTitle))
            mTitle = getResources().getString(R.string.team_picker);
    }

    @Override
    protected void populateViews() {
        setContentView(R.layout.league_settings_activity);

        ViewGroup teamGroup = findViewById(R.id.table_list_frame);

        //teams
        for (Node t : teams) {
            View teamRow = inflate.inflate(R.layout.team_row_item_view, null);
            format.formatTextView(teamRow, R.id.team_name, t.getAttributeWithName("FullName"));
            ImageView image = teamRow.findViewById(R.id.team_logo);

            String thumbnailURL = LogoFactory.logoUrl(t.getAttributeWithName("TriCode"), LogoFactory.BackgroundType.LIGHT);
            // A cached logo is shown at once; otherwise the image is blanked and fetched, with the
            // ImageView passed as the param that onImageRetreived gets back.
            if (ThumbnailCache.containsImageForUrl(thumbnailURL)) {
                image.setImageBitmap(ThumbnailCache.cachedImageForUrl(thumbnailURL));
            } else {
                image.setImageBitmap(null);
                ThumbnailCache.retreiveImage(mainHandler, thumbnailURL, this, image);
            }

            teamRow.setOnClickListener(this);
            // The row's tag holds its team node, which onClick reads.
            teamRow.setTag(t);

            teamGroup.addView(teamRow);
        }
    }

    public void onImageRetreived(String urlString, Bitmap image, Object param) {
        // Only a param that is an ImageView is updated, and it is also made visible.
        if (param instanceof ImageView) {
            ImageView v = (ImageView) param;
            if(v != null){
                v.setImageBitmap(image);
                v.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on views without a Node tag go to the base class handler.
        if(v.getTag() instanceof Node)
        {
            Node t = (Node) v.getTag();

            Intent intent = new Intent(this, TeamNotificationActivity.class);
            intent.putExtra(TeamNotificationActivity.EXTRA_TEAM, new CricketTeamList.CricketTeam(t));
            startActivity(intent);
        }
        else
            super.onClick(v);
    }

    @Override
    public int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_push_settings_team_select;
    }
}
