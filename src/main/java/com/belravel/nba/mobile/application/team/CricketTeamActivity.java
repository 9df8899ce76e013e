/*
 * Shows one cricket team's page. The team id arrives as an intent extra, and LoadingActivity
 * fetches the team-stats node for that id. loadWithNode turns the node into CricketTeamData, and
 * populate then fills the logo, name, background image and a card list from it. teamData is the
 * shared state: it stays null until loading finishes, which is what loadRequired reports. populate
 * and both click handlers read it, so they rely on loading having completed. buildIntent packages
 * the id and tricode for callers that launch this screen.
 */
package com.belravel.nba.mobile.application.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.application.fixture.FixturePagerActivity;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.home.fragment.CardListFragment;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.util.LogoFactory;

import nz.org.nzcricket.R;

public class CricketTeamActivity extends LoadingActivity implements BetterC2DMManager.RegistrationListener {

    public static final String EXTRA_TEAM_ID = "cricket_team_id_extra";
    public static final String EXTRA_TEAM_TRICODE = "cricket_team_tri_code_extra";

    @BindView(R.id.team_bg_image)
    ImageView teamBgImage;
    @BindView(R.id.team_logo)
    ImageView teamLogo;
    @BindView(R.id.team_name)
    TextView teamName;

    private String teamId;
    private CricketTeamData teamData;

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_team;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // teamId is read before super.onCreate, so it is already set if the base class asks
        // getLoadingId during its own creation; without the extra it stays null.
        if (getIntent() != null && getIntent().hasExtra(EXTRA_TEAM_ID)) {
            teamId = getIntent().getStringExtra(EXTRA_TEAM_ID);
        }

        super.onCreate(savedInstanceState);

        setTitle("TEAMS");
    }

    @Override
    protected int getLoadingPath() {
        return R.string.LOADING_PATH_TEAM_STATS;
    }

    @Override
    protected String getLoadingId() {
        return teamId;
    }

    @Override
    protected void loadWithNode(Node node) {
        // Any earlier data is replaced; from here on loadRequired returns false.
        teamData = new CricketTeamData(node);
    }

    @Override
    protected boolean loadRequired() {
        return teamData == null;
    }

    @Override
    protected void populateViews() {
        // ButterKnife.bind must follow setContentView, because it looks the bound views up in the
        // layout that call inflated.
        setContentView(R.layout.cricket_teaam_activity);
        ButterKnife.bind(this);
    }

    @Override
    protected void populate() {

        // The logo URL comes from the tricode on a light background; an empty URL skips the load
        // and leaves the image view as laid out.
        String logoUrl = LogoFactory.logoUrl(teamData.triCode, LogoFactory.BackgroundType.LIGHT);

        if(!TextUtils.isEmpty(logoUrl)) {

            Picasso.get().load(logoUrl).into(teamLogo);
        }

        getSupportActionBar().setDisplayShowTitleEnabled(true);

        teamName.setText(teamData.fullName);

        if (!TextUtils.isEmpty(teamData.backgroundImage)) Picasso.get().load(teamData.backgroundImage).into(teamBgImage);

        // The card path is built from the team id, e.g. id 12 gives "/Card/12"; add puts a new
        // fragment into the container on each call.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.team_cards_list, CardListFragment.newInstance("/Card/" + teamData.id, null, getAnalyticsMajorString()))
                .commit();
    }

    /**
     * Both settings-update outcomes only hide the spinner.
     */
    @Override
    public void onSettingsUpdateSuccess() {
        postHideSpinner();
    }

    @Override
    public void onSettingsUpdateError() {
        postHideSpinner();
    }

    @Override
    public void onRegistrationSuccess(BetterC2DMManager.C2DMCode code) {

    }

    @Override
    public void onRegistrationError(BetterC2DMManager.C2DMCode code) {

    }


    /**
     * The id goes under EXTRA_TEAM_ID, which onCreate reads, and the tricode goes under
     * EXTRA_TEAM_TRICODE.
     */
    public static Intent buildIntent(Context ctx, String teamId, String tricode) {
        Intent intent = new Intent(ctx, CricketTeamActivity.class);
        intent.putExtra(EXTRA_TEAM_ID, teamId);
        intent.putExtra(EXTRA_TEAM_TRICODE, tricode);
        return intent;
    }

    /**
     * Opens MediaActivity at the team's media path, so teamData must already be loaded.
     */
    @OnClick(R.id.team_media_button)
    void mediaClick() {

        Intent intent = new Intent(this, MediaActivity.class);
        intent.putExtra(YinzMenuActivity.EXTRA_PATH, teamData.mediaPath);
        startActivity(intent);
    }

    /**
     * Opens the fixtures pager filtered by this team's id; teamData must be loaded first.
     */
    @OnClick(R.id.team_matches_button)
    void matchesClick() {
        Intent intent = new Intent(this, FixturePagerActivity.class);
        intent.putExtra(FixturePagerActivity.EXTRA_TEAM_ID, teamData.id);
        startActivity(intent);
    }
}
