/*
 * Shows games grouped by day as a single list built from a parsed XML document, and opens a game
 * screen when a game row is tapped. loadWithNode turns the document into a ScoresData model, and
 * populate flattens that model into header and game rows for the adapter, so loadWithNode must run
 * before populate. The adapter made in getAdapter reports downloaded logos back to
 * onImageRetreived, which finds the on-screen row by its tag and fills in its left or right logo.
 */
package com.belravel.nba.mobile.gamestats.scores;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.belravel.common.android.loading.ListLoadingActivity;
import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.schedule.data.ScheduleGame;
import com.belravel.nba.mobile.home.HomeListAdapter;
import com.belravel.nba.mobile.home.HomeRow;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;

import java.util.ArrayList;
import java.util.Iterator;

import nz.org.nzcricket.R;

public class ScoresActivity extends ListLoadingActivity<HomeRow> implements ImageCache.ImageCacheListener
{
    /**
     * Parsed model set by loadWithNode and read by populate; it stays null until a document has
     * been loaded.
     */
    private ScoresData data;

    private ArrayList<HomeRow> scoresRows;


    @Override
    protected int getAnalyticsMajorResource()
    {
        return R.string.analytics_res_major_gs_sched;
    }

    @Override
    protected void loadWithNode(Node doc)
    {
        data = new ScoresData(doc);
    }

    @Override
    protected void populate()
    {
        // Rows are rebuilt from scratch on each call, so a reload replaces the list rather than
        // adding to it. Each day adds one header row from its name, then one row per game, so two
        // days with 3 and 1 games give 6 rows.
        scoresRows = new ArrayList<HomeRow>();

        Iterator<ScoresDay> dayIterator = data.iterator();
        while (dayIterator.hasNext())
        {
            ScoresDay day = dayIterator.next();
            scoresRows.add(new HomeRow(day.name));
            Iterator<ScoresGame> gameIterator = day.iterator();
            while (gameIterator.hasNext())
            {
                ScoresGame game = gameIterator.next();
                scoresRows.add(new HomeRow(game));
            }
        }

        listAdapter.setItems(scoresRows);
        // Redraws the rows already on screen so they show the new items straight away.
        list.invalidateViews();
    }

    @Override
    protected int getLoadingPath()
    {
        return R.string.LOADING_PATH_SCORES;
    }

    @Override
    protected void populateTitlebar()
    {
        // Falls back to the default title only when none was set earlier.
        if(TextUtils.isEmpty(mTitle))
            mTitle = getResources().getString(R.string.scores_activity);

        super.populateTitlebar();
    }

    @Override
    public void onImageRetreived(String url, Bitmap bitmap, Object data)
    {
        // The data object tells which model the image belongs to. The row is found by a tag equal
        // to the game id, so nothing changes if that row has scrolled away or the bitmap is null.
        if (data instanceof ScoresGame)
        {
            ScoresGame game = (ScoresGame) data;
            View row = list.findViewWithTag(game.game_id);

            if ((row != null) && (bitmap != null))
            {
                // The away logo goes on the left, and any other URL, such as the home logo, goes
                // on the right.
                int id = R.id.schedule_item_logo_left;
                String awayLogoUrl = LogoFactory.logoUrl(game.away_team.triCode, LogoFactory.BackgroundType.LIGHT);

                if (!url.equals(awayLogoUrl))
                    id = R.id.schedule_item_logo_right;

                format.formatImageView(row, id, bitmap);
                format.setViewVisibility(row, id, View.VISIBLE);
            }
        }
        else if (data instanceof ScheduleGame)
        {
            ScheduleGame game = (ScheduleGame) data;
            View row = list.findViewWithTag(game.id);
            if ((row != null) && (bitmap != null))
            {
                int id;
                // Only the opponent's logo URL is computed. For a home game the opponent sits on
                // the left, otherwise on the right, and any other URL takes the other slot.
                if (url.equals(LogoFactory.logoUrl(game.opponentTriCode, LogoFactory.BackgroundType.LIGHT)))
                    id = (game.home ? R.id.schedule_item_logo_left : R.id.schedule_item_logo_right);
                else
                    id = (game.home ? R.id.schedule_item_logo_right : R.id.schedule_item_logo_left);

                format.formatImageView(row, id, bitmap);
                format.setViewVisibility(row, id, View.VISIBLE);
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id)
    {

        HomeRow item = listAdapter.itemAtIndex(position);
        Intent intent;

        // Only game rows respond to a tap, and header rows fall through. The listed leagues open
        // the tabbed stats screen on its first tab using item.game, and other apps open the box
        // score using item.scoresGame.
        switch (item.type)
        {
            case SCHEDULE:
            case SCORES_GAME:
                if(Config.isNBAFeature() || Config.isWNBAApp() || Config.isNHLApp() || Config.isAHLApp()) {
                    intent = new Intent(this, GameStatsTabActivity.class);
                    intent.putExtra(YinzMenuActivity.EXTRA_ID, item.game.id);
                    intent.putExtra(GameStatsTabActivity.EXTRA_SELECTED_TYPE, 0);
                }
                else{
                    intent = new Intent(this, BoxScoreActivity.class);
                    intent.putExtra(YinzMenuActivity.EXTRA_ID, item.scoresGame.game_id);
                }
                super.startActivity(intent);

                break;
        }
    }

    @Override
    protected ArrayListAdapter<HomeRow> getAdapter() {
        // The adapter starts empty and is filled by populate. Registering this activity with
        // mainHandler routes logo downloads to onImageRetreived.
        HomeListAdapter adapter = new HomeListAdapter(this, new ArrayList<>());
        adapter.setCacheListener(this, mainHandler);
        return adapter;
    }
}
