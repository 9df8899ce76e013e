package com.belravel.nba.mobile.application.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInTestServer.waitFor;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belravel.nba.mobile.application.fixture.FixturePagerActivity;
import com.belravel.nba.mobile.application.fragments.SquadListFragment;
import com.belravel.nba.mobile.media.MediaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nz.org.nzcricket.R;
import standin.StandInTestServer;

@RunWith(RobolectricTestRunner.class)
public class SquadsTest {

    @Before
    public void setUp() throws Exception {
        StandInTestServer.start("squads");
        StandInTestServer.setUpPicasso();
    }

    @After
    public void tearDown() {
        StandInTestServer.stop();
    }

    /**
     * instantiateItem hands back the page's fragment, and getView stays null until that fragment's
     * view exists, so this is only called after the waitFor below.
     */
    private static RecyclerView grid(ViewPager pager, int position) {
        SquadListFragment page = (SquadListFragment) pager.getAdapter().instantiateItem(pager, position);
        return page.getView().findViewById(R.id.recyclerview);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row not laid out, so the position must be
     * on screen; here that is rows 0, 3 and 4 of the six.
     */
    private static String text(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void squadGridOpensTeamPageWithCardsMediaAndMatches() throws Exception {
        SquadListActivity squads = Robolectric.buildActivity(SquadListActivity.class).setup().get();
        final ViewPager pager = squads.findViewById(R.id.pager);
        // Both conditions are needed because the second tab loads its own list apart from the
        // first, so page 1's grid can still lack an adapter after the pager has one.
        waitFor(() -> pager.getAdapter() != null && grid(pager, 1).getAdapter() != null);

        // One tab per filter item; the current tab shows the loaded list, the other loads its own.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("WOMEN", pager.getAdapter().getPageTitle(1));
        assertEquals(2, grid(pager, 1).getAdapter().getItemCount());
        // The men's grid has six rows in feed order; the text at 0 and 3 reads as group titles,
        // and row 4 is the team row clicked below.
        RecyclerView men = grid(pager, 0);
        assertEquals(6, men.getAdapter().getItemCount());
        assertEquals("International", text(men, 0));
        assertEquals("Domestic", text(men, 3));
        assertEquals("Auckland", text(men, 4));

        // Robolectric starts nothing on a click; the shadow records the intent, and
        // getNextStartedActivity pops it so it can be checked.
        men.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent open = shadowOf(squads).getNextStartedActivity();
        assertEquals(CricketTeamActivity.class.getName(), open.getComponent().getClassName());

        // The team screen is built from the captured intent so it gets the extras the grid row put
        // there, and the test waits for both the name and the squads card because they fill in
        // separately.
        CricketTeamActivity team = Robolectric.buildActivity(CricketTeamActivity.class, open).setup().get();
        waitFor(() -> ((TextView) team.findViewById(R.id.team_name)).length() > 0
                && team.findViewById(R.id.squads_card_title) != null);
        assertEquals("Auckland Aces", ((TextView) team.findViewById(R.id.team_name)).getText().toString());
        assertEquals("Squad named for the Plunket Shield", ((TextView) team.findViewById(R.id.squads_card_title)).getText().toString());
        // The first child of team_cards_list must hold exactly two views.
        assertEquals(2, ((ViewGroup) ((ViewGroup) team.findViewById(R.id.team_cards_list)).getChildAt(0)).getChildCount());

        team.findViewById(R.id.team_media_button).performClick();
        Intent media = shadowOf(team).getNextStartedActivity();
        assertEquals(MediaActivity.class.getName(), media.getComponent().getClassName());
        assertEquals("media/team/akl", media.getStringExtra("YinzMenuActivity path param"));

        waitFor(() -> true);
        team.findViewById(R.id.team_matches_button).performClick();
        Intent matches = shadowOf(team).getNextStartedActivity();
        assertEquals(FixturePagerActivity.class.getName(), matches.getComponent().getClassName());
        // The team id goes out as the string "3", not as an int extra.
        assertEquals("3", matches.getStringExtra(FixturePagerActivity.EXTRA_TEAM_ID));
    }
}
