/*
 * Lists all teams from a league config XML file in a vertical RecyclerView. The URL is built from
 * two string resources. When RxLoadingActivity delivers the parsed CricketTeamList, a
 * TeamsListAdapter is attached and the spinner is hidden. An intent flag records whether the
 * screen was opened for team notifications, and isTeamNotification exposes it.
 */
package com.belravel.nba.mobile.application.team;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.loading.RxLoadingActivity;

import nz.org.nzcricket.R;
import rx.Observable;

public class TeamsListActivity extends RxLoadingActivity<CricketTeamList> {

    private static final String TAG = TeamsListActivity.class.getSimpleName();
    private CricketTeamList data;
    private String title = "";
    private RecyclerView recyclerView;
    private boolean isTeamNotification = false;
    public static final String EXTRA_IS_TEAM_NOTIFICATION = "TeamsList Activity if team notification";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // This is read before super.onCreate; without the extra the flag stays false.
        if (intent.hasExtra(EXTRA_IS_TEAM_NOTIFICATION)) {
            isTeamNotification = intent.getBooleanExtra(EXTRA_IS_TEAM_NOTIFICATION, false);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.teams_list_activity);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void populateTitlebar() {
        super.populateTitlebar();
        // The title is set after the super call, so it is the last title applied.
        setTitle(getString(R.string.action_settings));
    }

    @Override
    protected void onDataAvailable(CricketTeamList data) {
        this.data = data;
        // With null data the list stays empty, but the spinner is still hidden.
        if(data != null) {
            setupRecyclerView();
        }
        hideSpinner();
    }

    private void setupRecyclerView(){
        TeamsListAdapter adapter =  new TeamsListAdapter(data, this);
        recyclerView.setAdapter(adapter);
    }

    public boolean isTeamNotification() {
        return isTeamNotification;
    }

    @Override
    protected Class<CricketTeamList> getClazz() {
        return CricketTeamList.class;
    }

    @Override
    protected Observable<String> getFullUrlObservable() {
        // The directory and name are joined directly, e.g. "config/" and "teams" give
        // "config/teams.xml".
        return Observable.just(getString(R.string.league_config_directory) + getString(R.string.league_teams_config_name) + ".xml");
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_teams;
    }

}
