package com.belravel.nba.mobile.gamestats.scores;

import static com.belravel.nba.mobile.application.fixture.FixturePagerActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInTestServer.waitFor;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nz.org.nzcricket.R;
import standin.StandInTestServer;

@RunWith(RobolectricTestRunner.class)
public class ScoresActivityTest {

    @Before
    public void startServer() throws Exception {
        StandInTestServer.setUpPicasso();
        StandInTestServer.start("fixtures");
    }

    @After
    public void stopServer() {
        StandInTestServer.stop();
    }

    @Test
    public void dayHeadersThenGamesInFeedOrder_tapOpensMatchCentre() throws Exception {
        ScoresActivity activity = Robolectric.buildActivity(ScoresActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.core_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        ListAdapter adapter = list.getAdapter();
        assertEquals(6, adapter.getCount());

        String[] shown = new String[6];
        View[] rows = new View[6];
        for (int i = 0; i < 6; i++) {
            // A null convertView makes the adapter inflate a fresh row for each position, so these
            // rows are not the ones the ListView shows.
            rows[i] = adapter.getView(i, null, list);
            // Game rows carry their game id as the tag and header rows carry none; for example row
            // 1 becomes "g4 Pakistan v New Zealand" and row 0 the header text "Saturday 14
            // December".
            shown[i] = rows[i].getTag() != null ? rows[i].getTag() + " " + text(rows[i], R.id.schedule_item_team_left)
                    + " v " + text(rows[i], R.id.schedule_item_team_right) : text(rows[i], R.id.list_item_header_simple_header);
        }
        assertEquals("Saturday 14 December", shown[0]);
        assertEquals("g4 Pakistan v New Zealand", shown[1]);
        assertEquals("g2 England v New Zealand", shown[2]);
        assertEquals("Tuesday 17 December", shown[3]);
        assertEquals("g3 India v New Zealand", shown[4]);
        assertEquals("g1 Australia v New Zealand", shown[5]);

        // Logos come in from the image cache: the away team's on the left, the home team's on the right.
        waitFor(() -> list.findViewWithTag("g4") != null
                && list.findViewWithTag("g4").findViewById(R.id.schedule_item_logo_left).getVisibility() == View.VISIBLE
                && list.findViewWithTag("g4").findViewById(R.id.schedule_item_logo_right).getVisibility() == View.VISIBLE);
        // The served PAK logo is 8 px wide, the NZ one 16 px.
        View shownRow = list.findViewWithTag("g4");
        // The two widths, 8 and 16, show which served image ended up on which side of the row.
        assertEquals(8, ((BitmapDrawable) ((ImageView) shownRow.findViewById(R.id.schedule_item_logo_left)).getDrawable()).getBitmap().getWidth());
        assertEquals(16, ((BitmapDrawable) ((ImageView) shownRow.findViewById(R.id.schedule_item_logo_right)).getDrawable()).getBitmap().getWidth());

        // A click on header row 0 starts nothing, while row 4, game g3, starts BoxScoreActivity
        // with "g3" as its id extra.
        list.performItemClick(rows[0], 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.performItemClick(rows[4], 4, 4);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoxScoreActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("g3", opened.getStringExtra("YinzMenuActivity id param"));
    }
}
