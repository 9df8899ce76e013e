/*
 * Shows a match-centre screen for one game, with a header card at the top and a pager of tabs
 * built from the game's loaded box score data. onCreate reads the intent extras, including the
 * game id and the tab type to open first. It then starts the header card data with this activity
 * as its listener, and onGameStatsLoaded draws the card. loadWithNode parses a loaded node into
 * data, which populate then reads, so a load must come before populate. populate turns the buttons
 * of the "GT_BOX" resource into tabs, which the inner adapter maps to fragments by type. The
 * refresh button reloads both the visible page and the header card, and several lifecycle events
 * are passed on to the application when it implements YinzLifecycleCallbacks.
 */
package com.belravel.nba.mobile.gamestats;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.fragment.LoadingSupportFragment;
import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.analytics.events.AnalyticsEventGameDetail;
import com.belravel.nba.mobile.application.YinzLifecycleCallbacks;
import com.belravel.nba.mobile.application.matchcenter.ScorecardFragment;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.cricket.CricketStatsCardData;
import com.belravel.nba.mobile.home.fragment.HomeFragmentPagerAdapter;
import com.belravel.nba.mobile.home.fragment.HomeWebsiteFragment;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.ui.gameui.GameViewCreator;
import com.belravel.nba.mobile.util.TabSegmentedLoadingActivity;
import com.belravel.nba.mobile.util.config.Config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nz.org.nzcricket.R;

public class GameStatsTabActivity extends TabSegmentedLoadingActivity implements View.OnClickListener, GameStatsCache.GameStatsListener {

    /**
     * Despite its name, this key holds the pager position saved in onSaveInstanceState, not a Type
     * value.
     */
    private static final String BUNDLE_SELECTED_TYPE = "BUNDLE_SELECTED_TYPE";

    /**
     * Callers put a Type int here; onCreate maps UNKNOWN to the scorecard.
     */
    public static final String EXTRA_SELECTED_TYPE = "Game stats tab activity extra selected type";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int WEBSITE = 15;
        int CRICKET_SCORECARD = 16;
        int MEDIA = 17;
        int HIGHLIGHTS = 18;

        int UNKNOWN                     = 100;
        int OVERVIEW                    = 0;
        int PLAYER                      = 1;
        int SCORE                       = 2;
        int BOX_SCORE                   = 3;
        int PLAYBYPLAY                  = 4;
        int SHOT_TRACKER                = 5;
        int TRACKER                     = 6;
        int TEAM_STATS                  = 7;
        int DRIVES                      = 8;
        int TEAMS                       = 9;
        int NEWS                        = 10;
        int INJURIES                    = 11;
        int ICE_TRACKER                 = 12;
        int GAME_BLOG                   = 13;
        int GAME_HIGHLIGHTS             = 14;
    }

    /**
     * Matches the button's type string exactly and case-sensitively. Null or any other string,
     * such as "scorecard" or "GT_BOX", gives UNKNOWN, and populate drops such buttons.
     */
    public static int getTypeForString(String s){

        if ("GT_SCORECARD".equals(s)){
            return Type.CRICKET_SCORECARD;
        }
        if ("MEDIA".equals(s)){
            return Type.MEDIA;
        }
        if ("HIGHLIGHTS".equals(s)){
            return Type.HIGHLIGHTS;
        }
        if("WEBSITE".equals(s)){
            return Type.WEBSITE;
        }

        return Type.UNKNOWN;
    }

    /**
     * One pager page: its Type, its title and, for tabs built from buttons, the URL from which a
     * WEBSITE, MEDIA or HIGHLIGHTS page is made.
     */
    public static class Tab {
        public final int mType;
        public final String mTitle;
        public final String ycUrl;

        /**
         * Leaves ycUrl null, so a tab made this way carries no URL for its page.
         */
        public Tab(int type, String title){
            mType = type;
            this.mTitle = title;
            this.ycUrl = null;
        }

        /**
         * Title and URL come straight from the loaded button, and the type string goes through
         * getTypeForString.
         */
        public Tab(BoxScoreData.Resource.Button button){
            this.mTitle = button.Title;
            this.mType = getTypeForString(button.Type);
            this.ycUrl = button.URL;

        }
    }

    private static final String INITAL_RESOURCE_MAJOR = "GT_SCORECARD";

    /**
     * Holds the header card. It is bound in onCreate and has its views replaced on each
     * onGameStatsLoaded.
     */
    @BindView(R.id.redesign_headline_headline_scroll)
    ViewGroup mBoxScoreContainer;

    /**
     * Copied from id in onCreate; it keys the loading, the header card data and the analytics
     * values.
     */
    protected String gameId;

    /**
     * The type of the tab to open first. Without the extra it keeps the int default 0,
     * Type.OVERVIEW, which no button-built tab has, so populate then leaves startingPosition
     * alone.
     */
    private @Type int selectedType;

    /**
     * Null until the first populate; until then the adapter reports zero pages.
     */
    @Nullable
    private List<Tab> mTabs;
    /**
     * Set by loadWithNode and read by populate and onDestroy; onDestroy posts it as it stands,
     * which is null if loadWithNode never ran.
     */
    private BoxScoreData data;
    /**
     * Only ever set to true here, never back to false, so it survives repopulation.
     */
    boolean hasPlayerTab = false;

    private Bundle savedInstanceState;

    /**
     * Source of the header card, refreshed along with the page by the refresh button and by
     * populateRefresh.
     */
    private GameStatsCardData mCardData;

    /**
     * Makes populate report the box score view to LoyaltyManager once per activity instance rather
     * than on every repopulation.
     */
    private boolean reportedBoxScoreView = false;

    protected class GameStatsFragmentPagerAdapter extends FragmentStatePagerAdapter {

        GameStatsFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (mTabs != null) {
                return mTabs.size();
            } else {
                return 0;
            }
        }

        @Override
        public Fragment getItem(int i) {

            // Each known type logs a TAB_VIEW action with the tab title and game id before it
            // creates the page; any other type gets no fragment, and null is returned.
            switch (mTabs.get(i).mType) {
                case Type.CRICKET_SCORECARD:
                    AnalyticsManager.registerAction("TAB_VIEW",mTabs.get(i).mTitle,"MATCH_CENTER",gameId);
                    return ScorecardFragment.newInstance(gameId);

                case Type.WEBSITE:
                    AnalyticsManager.registerAction("TAB_VIEW",mTabs.get(i).mTitle,"MATCH_CENTER",gameId);
                    return HomeWebsiteFragment.newInstance(mTabs.get(i).ycUrl);

                case Type.MEDIA:
                    AnalyticsManager.registerAction("TAB_VIEW",mTabs.get(i).mTitle,"MATCH_CENTER",gameId);
                    // Only the "path" query parameter of the tab URL reaches the media fragment
                    // factory, and the rest of the URL goes unused.
                    String mediaPath = new YCUrl(mTabs.get(i).ycUrl).getQueryParameter("path");
                    return HomeFragmentPagerAdapter.getHomeMediaFragmentFactory().instantiateFragment(mediaPath);

                case Type.HIGHLIGHTS:
                  AnalyticsManager.registerAction("TAB_VIEW",mTabs.get(i).mTitle,"MATCH_CENTER",gameId);
                  String highlightsPath = new YCUrl(mTabs.get(i).ycUrl).getQueryParameter("path");
                  return HomeFragmentPagerAdapter.getHomeMediaFragmentFactory().instantiateFragment(highlightsPath);

                default:
                    return null;
            }
        }

        @Nullable
        public CharSequence getPageTitle(int position) {
            // A position past the end of mTabs gives an empty title instead of throwing.
            if (mTabs.size() > position) {
                return mTabs.get(position).mTitle;
            } else {
                return "";
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the inherited title, path, id and url
        // fields are already set when the superclass runs.
        Intent intent = getIntent();
        this.savedInstanceState = savedInstanceState;
        if (intent.hasExtra(EXTRA_TITLE)) {
            mTitle = intent.getStringExtra(EXTRA_TITLE);
        }
        if (intent.hasExtra(EXTRA_MAJOR_RES)) {
            analyticsMajorRes = intent.getStringExtra(EXTRA_MAJOR_RES);
        }
        if (intent.hasExtra(EXTRA_MINOR_RES)) {
            analyticsMinorRes = intent.getStringExtra(EXTRA_MINOR_RES);
        }
        if (intent.hasExtra(EXTRA_PATH)) {
            path = intent.getStringExtra(EXTRA_PATH);
        }
        if (intent.hasExtra(EXTRA_ID)) {
            id = intent.getStringExtra(EXTRA_ID);
        }
        if (intent.hasExtra(EXTRA_URL)) {
            url = intent.getStringExtra(EXTRA_URL);
        }

        // If the id extra is absent, gameId takes whatever id already held.
        gameId = id;

        //Set the tab to be selected if required
        if (intent.hasExtra(EXTRA_SELECTED_TYPE)) {
            //noinspection ResourceType
            selectedType = intent.getIntExtra(EXTRA_SELECTED_TYPE, Type.CRICKET_SCORECARD);
            // An explicit UNKNOWN falls back to the scorecard, the same default getIntExtra
            // returns when the extra is not an int.
            if (selectedType == Type.UNKNOWN) {
                selectedType = Type.CRICKET_SCORECARD;
            }
        }

        DLog.v("Game id passed into game stats activity: " + gameId);

        super.onCreate(savedInstanceState);

        // Binding comes after super.onCreate. The required lookup in the binding throws if no view
        // with the headline scroll id is in the window.
        ButterKnife.bind(this);

        //Start loading the box score data for the moving header
        mCardData = new CricketStatsCardData(gameId, getApplication(), this);

        setTitle(getString(R.string.title_mc));
        // Passes creation on to the application when it implements YinzLifecycleCallbacks; the
        // same check guards back presses, configuration changes and activity results below.
        if (getApplicationContext() instanceof YinzLifecycleCallbacks)
            ((YinzLifecycleCallbacks) getApplicationContext()).onCreate(this, savedInstanceState);
    }

    @Override
    protected void populateTitlebar() {
        // Turns a null title into an empty string before the superclass fills the title bar.
        if (TextUtils.isEmpty(mTitle))
            mTitle = "";
        super.populateTitlebar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().post(new AnalyticsEventGameDetail(data));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves currentPosition, a pager index rather than a Type value, under this key.
        outState.putInt(BUNDLE_SELECTED_TYPE, currentPosition);
    }

    @Override
    protected String getLoadingId() {
        return gameId;
    }

    @Override
    protected void loadWithNode(Node node) {
        // This only parses the node; the tabs are built later, when populate reads data.
        data = new BoxScoreData(node);
    }

    /**
     * Rebuilds mTabs from scratch on each call. A button of UNKNOWN type, which has no page, gets
     * no tab. If several tabs match selectedType, the last one's index becomes startingPosition.
     * If none match, startingPosition is left unchanged.
     */
    protected void populate() {
        // A fresh list on each call, so tabs from an earlier load never linger.
        mTabs = new ArrayList<>();

        BoxScoreData.Resource resource = data.resources.get("GT_BOX");

        for(int i = 0; i < resource.buttons.size(); i++) {
            Tab tab = new Tab(resource.buttons.get(i));
            if (tab.mType == Type.UNKNOWN) {
                continue;
            }
            if(!hasPlayerTab && tab.mType == Type.PLAYER) {
                hasPlayerTab = true;
            }

            // startingPosition is an index in mTabs, counted after skipped buttons. With the
            // buttons GT_SCORECARD, an unrecognised string and WEBSITE, and selectedType WEBSITE,
            // the WEBSITE tab gets index 1.
            if(tab.mType == selectedType) {
                startingPosition = mTabs.size();
            }
            mTabs.add(tab);
        }
        // Runs only after mTabs and startingPosition are settled for this load.
        super.populate();

        if (!reportedBoxScoreView) {
            reportedBoxScoreView = true;
            LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.VIEW_BOX_SCORE));
        }
    }

    /**
     * Same as populate, except the first button never becomes a tab. hasPlayerTab and
     * startingPosition are still computed over every button, including the dropped one, but
     * not over buttons of UNKNOWN type, which get no tab either.
     */
    private void populateTablet() {
        mTabs = new ArrayList<>();
        BoxScoreData.Resource resource = data.resources.get("GT_BOX");

        for(int i = 0; i < resource.buttons.size(); i++) {
            Tab tab = new Tab(resource.buttons.get(i));
            if (tab.mType == Type.UNKNOWN) {
                continue;
            }
            if(tab.mType == selectedType) {
                startingPosition = i;
            }

            if(!hasPlayerTab && tab.mType == Type.PLAYER) {
                hasPlayerTab = true;
            }

            //Skip the first tab
            if(i > 0) {
                mTabs.add(tab);
            }
        }

        super.populate();

        if (!reportedBoxScoreView) {
            reportedBoxScoreView = true;
            LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.VIEW_BOX_SCORE));
        }
    }

    @Override
    public void onGameStatsLoaded(String gameId, GameStatsCardData data) {
        // The container is null before onCreate binds it and after the binding's unbind clears it;
        // in either case the header is not redrawn.
        if (mBoxScoreContainer != null) {
            // runOnUiThread lets this callback arrive on any thread, since views may only be
            // changed on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBoxScoreContainer.removeAllViews();
                    // Here data is the callback's card data, which shadows the activity's
                    // BoxScoreData field; its boxScoreData is what builds the new header view.
                    View view = GameViewCreator.getView(mBoxScoreContainer.getContext(), data.boxScoreData);
                    mBoxScoreContainer.addView(view);
                }
            });
        }
    }

    @Nullable
    protected FragmentStatePagerAdapter getFragmentPagerAdapter() {
        // Each call makes a new adapter over the same mTabs list.
        return new GameStatsFragmentPagerAdapter(getSupportFragmentManager());
    }

    public void onClick(View sender) {
        if (sender.equals(refreshButton)) {
            // Ignores the click until an adapter exists and currentPosition names a real page;
            // with 3 pages, only positions 0 to 2 pass.
            if (adapter == null || currentPosition < 0 || currentPosition > adapter.getCount() - 1) {
                return;
            }
            // For a page that already exists, instantiateItem returns that fragment instead of a
            // new one, so the visible page itself is reloaded.
            Object object = adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
            // A LoadingSupportFragment refreshes itself, while an RxLoadingFragment shows its
            // spinner and then reloads; a page of any other kind gets no reload and no button
            // animation.
            if (object instanceof LoadingSupportFragment) {
                LoadingSupportFragment loadingSupportFragment = (LoadingSupportFragment)object;
                animateRefreshButton();
                loadingSupportFragment.refresh();
            }
            else if (object instanceof RxLoadingFragment) {
                RxLoadingFragment rxLoadingFragment = (RxLoadingFragment)object;
                animateRefreshButton();
                rxLoadingFragment.showSpinner();
                rxLoadingFragment.loadData();
            }

            // The header card reloads whatever page is showing.
            if (mCardData != null) {
                mCardData.refresh();
            }
        } else {
            super.onClick(sender);
        }
    }

    @Override
    public boolean getLockToPortrait() {
        // The screen is locked to portrait unless Config.isAFLApp() returns true.
        return Config.isAFLApp() ? false : true;
    }

    @Override
    public HashMap<String, String> getLoadedAdobeExtraVars() {
        HashMap<String, String> extras = new HashMap<>();
        // Adds the game id to analytics under the key "gameID".
        extras.put("gameID", gameId);
        return extras;
    }

    @Override
    public void onBackPressed() {
        if (getApplicationContext() instanceof YinzLifecycleCallbacks) {
            // The application gets first claim on the back press, and the default handling runs
            // only when it returns false.
            if (!((YinzLifecycleCallbacks) getApplicationContext()).onBackPressed(this)) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getApplicationContext() instanceof YinzLifecycleCallbacks)
            ((YinzLifecycleCallbacks) getApplicationContext()).onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getApplicationContext() instanceof YinzLifecycleCallbacks)
            ((YinzLifecycleCallbacks) getApplicationContext()).onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public String getAnalyticsMinorString() {
        return gameId;
    }

    @Override
    protected void populateRefresh() {
        super.populateRefresh();

        // A refresh also reloads the header card, just as the refresh button does.
        if (mCardData != null) {
            mCardData.refresh();
        }
    }

    @Override
    protected void loadRefreshWithNode(Node node) {
        super.loadRefreshWithNode(node);
    }

    @Override
    protected boolean createsTabsFromWebCall() {
        // Tabs are built from the loaded data instead of a fixed list.
        return true;
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_gs_container;
    }

    @Override
    protected int getLoadingPath() {
        // Returns a string resource id, not the path text itself.
        return R.string.LOADING_PATH_GAMESTATS_BOXSCORE;
    }

    @Override
    protected boolean loadRequired() {
        return true;
    }

    @Override
    public boolean shouldAutoupdate() {
        return false;
    }

    @Override
    protected boolean shouldRefreshOnResume() {
        return false;
    }

    @Override
    protected boolean usesRefreshButton() {
        return true;
    }

    @Override
    protected boolean usesSimpleAnalytics() {
        return true;
    }

    @Override
    protected boolean usesSimpleRefresh() {
        return false;
    }
}
