package com.belravel.nba.mobile.settings.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInTestServer.waitFor;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.application.team.CricketTeamList;
import com.belravel.nba.mobile.application.team.TeamsListActivity;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import nz.org.nzcricket.R;
import standin.StandInTestServer;

/**
 * Team config "Auckland" (teams_d), push tags from configs/push_tags.xml: MATCH_START on,
 * SCORE_UPDATES off / RESULT_ONLY on (exclusive), TEAM_NEWS off, TICKETS hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamNotificationTest {

    /**
     * The id the picker's first team is expected to carry; tests match it against the "team="
     * request parameter and use it to look up stored tag data.
     */
    private static final String AUCKLAND = "aa1a3ea9-b9ad-48cc-8f87-6005d7abcb9f";

    /**
     * Writable copy of the served folder returned by StandInTestServer.start; requests() reads
     * from it and refuse() writes into it.
     */
    private File data;

    @Before
    public void setUp() throws Exception {
        // Started before any screen is built, because the screens in these tests load their data
        // from it.
        data = StandInTestServer.start("squads");
        StandInTestServer.setUpPicasso();
        // Granted by default; the permission test denies it explicitly before opening the screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        BetterC2DMManager.clearState();
        // With the static opt-in flag set, a tap goes straight to the team endpoint; tearDown sets
        // it back because the static outlives the test.
        BetterC2DMManager.HAS_OPTED_IN = true;
        // Without this reset, a dialog from an earlier test could satisfy a waitFor on
        // getLatestAlertDialog at once.
        ShadowAlertDialog.reset();
    }

    @After
    public void tearDown() {
        StandInTestServer.stop();
        BetterC2DMManager.HAS_OPTED_IN = false;
    }

    /**
     * An absent requests.log gives "", so waitFor conditions built on contains stay false until
     * the first request is logged.
     */
    private String requests() throws Exception {
        File log = new File(data, "requests.log");
        return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
    }

    /**
     * For example, refuse("team") writes "500" into push/team.status in the served copy; the
     * refused-changes test then expects team changes to end in the error popup.
     */
    private void refuse(String endpoint) throws Exception {
        Files.write(new File(data, "push/" + endpoint + ".status").toPath(), "500".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The team extra comes from a real picker click rather than being built by hand; setup() takes
     * the activity through create, start and resume.
     */
    private static TeamNotificationActivity openSettings() {
        Intent intent = new Intent().putExtra(TeamNotificationActivity.EXTRA_TEAM, pickAuckland());
        return Robolectric.buildActivity(TeamNotificationActivity.class, intent).setup().get();
    }

    private static CricketTeamList.CricketTeam pickAuckland() {
        TeamPickerActivity picker = Robolectric.buildActivity(TeamPickerActivity.class).setup().get();
        // Finds the row whose view tag is the first team in picker.teams and clicks it; the team
        // parcel is then read from the intent that click started.
        picker.findViewById(R.id.table_list_frame).findViewWithTag(picker.teams.get(0)).performClick();
        return shadowOf(picker).getNextStartedActivity().getParcelableExtra(TeamNotificationActivity.EXTRA_TEAM);
    }

    /** The enable (0) or disable (1) box of the row labelled label. */
    private static CheckBox box(TeamNotificationActivity screen, String label, int which) {
        // Only direct children of the frame are scanned, and rows are matched by their visible
        // label text; the null check skips rows that have no setting_label view.
        ViewGroup list = screen.findViewById(R.id.table_list_frame);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.setting_label);
            if (text != null && text.getText().toString().equals(label)) {
                // A which of 0 picks the enable box; any other value picks the disable box.
                return row.findViewById(which == 0 ? R.id.setting_enabled_checkbox : R.id.setting_disabled_checkbox);
            }
        }
        // Throwing here makes a missing row fail with its label, instead of a NullPointerException
        // later on isChecked.
        throw new AssertionError("no row " + label);
    }

    private static void assertPair(TeamNotificationActivity screen, String label, boolean on) {
        // The two boxes must be complementary: on=true expects the enable box checked and the
        // disable box unchecked. The label doubles as the assertion message.
        assertEquals(label, on, box(screen, label, 0).isChecked());
        assertEquals(label, !on, box(screen, label, 1).isChecked());
    }

    /**
     * Covers three things: opening settings from the team list, opening them from the picker, and
     * the requests sent for a single tag and for "All".
     */
    @Test
    public void teamListsOpenSettingsThatSendEachChangeAndAll() throws Exception {
        TeamsListActivity teams = Robolectric.buildActivity(TeamsListActivity.class).setup().get();
        final RecyclerView list = teams.findViewById(R.id.recycler_view);
        // The list fills asynchronously from the server, so the test waits until it has exactly
        // two rows.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("New Zealand Women", ((TextView) list.getChildAt(1).findViewById(R.id.team_name)).getText().toString());
        list.getChildAt(1).performClick();
        CricketTeamList.CricketTeam women = shadowOf(teams).getNextStartedActivity().getParcelableExtra(TeamNotificationActivity.EXTRA_TEAM);
        assertEquals("NZW", women.getTricode());

        CricketTeamList.CricketTeam auckland = pickAuckland();
        assertEquals(AUCKLAND, auckland.getId());

        TeamNotificationActivity screen = openSettings();
        // Header, "All" and one pair per visible tag: the hidden TICKETS tag gets no row.
        assertEquals(6, ((ViewGroup) screen.findViewById(R.id.table_list_frame)).getChildCount());
        // Starting states come from the team's config; "All" starts off.
        assertPair(screen, "Match starting", true);
        assertPair(screen, "Team news", false);
        assertPair(screen, "All", false);

        // One tap sends one request, which carries TEAM_NEWS=1.
        box(screen, "Team news", 0).performClick();
        waitFor(() -> requests().contains("TEAM_NEWS=1"));
        // The request is logged before it is answered: wait for the answer to be kept.
        waitFor(() -> BetterC2DMManager.getTeamTagData(AUCKLAND).get(3).enabled);
        // The logged line has the method and path first, then the device and team parameters.
        assertTrue(requests().contains("POST /push/team device="));
        assertTrue(requests().contains("team=" + AUCKLAND));
        assertPair(screen, "Team news", true);
        // Index 3 of the stored tag list is TEAM_NEWS, the fourth tag in push_tags order.
        assertTrue(BetterC2DMManager.getTeamTagData(AUCKLAND).get(3).enabled);

        // "All" sends every tag in push_tags order in one request, including the hidden TICKETS
        // tag.
        box(screen, "All", 0).performClick();
        waitFor(() -> requests().contains("MATCH_START=1&SCORE_UPDATES=1&RESULT_ONLY=1&TEAM_NEWS=1&TICKETS=1"));
        // The log line appears before the answer, so the test waits for the redrawn boxes as well.
        waitFor(() -> box(screen, "Score updates", 0).isChecked());
        // After "All" is turned on, both members of the exclusive Score updates / Results only
        // pair show on together.
        for (String label : new String[] {"All", "Match starting", "Score updates", "Results only", "Team news"}) {
            assertPair(screen, label, true);
        }
        // Turning "All" off sends all five tags as 0 in one request.
        box(screen, "All", 1).performClick();
        waitFor(() -> requests().contains("MATCH_START=0&SCORE_UPDATES=0&RESULT_ONLY=0&TEAM_NEWS=0&TICKETS=0"));
        waitFor(() -> !box(screen, "Match starting", 0).isChecked());
        assertPair(screen, "All", false);
        assertPair(screen, "Results only", false);
    }

    @Test
    public void refusedChangesPutTheBoxesBackWithTheErrorPopup() throws Exception {
        // Called before the screen opens, so every team change in this test is refused.
        refuse("team");
        TeamNotificationActivity screen = openSettings();

        box(screen, "Team news", 0).performClick();
        // The popup appears once the refused answer arrives; its title is checked against
        // push_error_title.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(screen.getString(R.string.push_error_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertPair(screen, "Team news", false);

        // An exclusive pair goes in one request and both pairs come back.
        box(screen, "Score updates", 0).performClick();
        // Before any answer arrives, the exclusive partner has already flipped off on screen.
        assertPair(screen, "Results only", false);
        // Both members of the pair travel in the same request: SCORE_UPDATES=1 and RESULT_ONLY=0.
        waitFor(() -> requests().contains("team=" + AUCKLAND + "&SCORE_UPDATES=1&RESULT_ONLY=0"));
        // After the refusal, Results only is checked again and Score updates goes back to off.
        waitFor(() -> box(screen, "Results only", 0).isChecked());
        assertPair(screen, "Score updates", false);

        box(screen, "All", 0).performClick();
        // Only the tail of the all-tags request is matched.
        waitFor(() -> requests().contains("TEAM_NEWS=1&TICKETS=1"));
        waitFor(() -> !box(screen, "All", 0).isChecked());
        assertPair(screen, "All", false);
        // The refused "All" leaves earlier states in place: Match starting is still on, and Team
        // news (index 3) was never stored.
        assertPair(screen, "Match starting", true);
        assertFalse(BetterC2DMManager.getTeamTagData(AUCKLAND).get(3).enabled);
    }

    @Test
    public void withoutPermissionTagsShowOffAndWithoutOptInTheTapOptsIn() throws Exception {
        // Overrides the grant made in setUp; with the permission denied, tags that the config
        // turns on are shown off.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TeamNotificationActivity screen = openSettings();
        assertPair(screen, "Match starting", false);
        assertPair(screen, "Results only", false);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With opt-in cleared, the tap is expected to go through registration and not through the
        // team endpoint.
        BetterC2DMManager.HAS_OPTED_IN = false;
        box(screen, "Team news", 0).performClick();
        // A dialog is taken as the sign that the opt-in flow has finished; its text is not
        // checked.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(requests().contains("POST /push/register device="));
        assertFalse(requests().contains("/push/team"));
        assertTrue(BetterC2DMManager.HAS_OPTED_IN);
        assertPair(screen, "Team news", true);
    }
}
