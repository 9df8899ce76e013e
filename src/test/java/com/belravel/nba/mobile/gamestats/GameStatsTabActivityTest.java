package com.belravel.nba.mobile.gamestats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.StandInTestServer.waitFor;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import nz.org.nzcricket.R;
import standin.StandInTestServer;

@RunWith(RobolectricTestRunner.class)
public class GameStatsTabActivityTest {

    @Before
    public void startServer() throws Exception {
        StandInTestServer.setUpPicasso();
        StandInTestServer.start("matchcentre");
    }

    @After
    public void stopServer() {
        StandInTestServer.stop();
    }

    @Test
    public void showsTabsHeaderAndCollapsibleScorecard() {
        GameStatsTabActivity activity = open("g1");
        ViewGroup content = activity.findViewById(R.id.content_view);
        ViewGroup header = activity.findViewById(R.id.redesign_headline_headline_scroll);
        // The header scroll fills apart from the scorecard content, so the test waits for children
        // in both before asserting.
        waitFor(() -> content != null && content.getChildCount() > 0 && header.getChildCount() > 0);

        assertEquals(List.of("Scorecard", "Website", "Media", "Highlights"), texts(activity.findViewById(R.id.tab_segmented_tabs)));

        // two innings and the info section, each header / tables / footer
        assertEquals(3, content.getChildCount());
        ViewGroup first = (ViewGroup) content.getChildAt(0);
        ViewGroup second = (ViewGroup) content.getChildAt(1);
        List<String> firstTexts = texts(first);
        // The total spans two lines joined by the platform line separator, so the expected "245/6
        // (50 Ov)" text is built with System.lineSeparator rather than a fixed newline.
        assertTrue(firstTexts.toString(), firstTexts.containsAll(List.of("New Zealand Innings", "Batter", "SR",
                "K Williamson", "not out", "85", "83.33", "Total", "245/6" + System.lineSeparator() + "(50 Ov)",
                "Bowler", "M Starc", "4.80")));
        // Five children here: the header, the tables between, and the footer, with the batting
        // summary at index 2 and the bowling table at index 3.
        assertEquals(5, first.getChildCount());
        // the batting summary has two columns, the bowling table one per header stat
        assertEquals(2, ((ViewGroup) ((ViewGroup) first.getChildAt(2)).getChildAt(1)).getChildCount());
        assertEquals(6, ((ViewGroup) ((ViewGroup) first.getChildAt(3)).getChildAt(1)).getChildCount());
        List<String> infoTexts = texts(content.getChildAt(2));
        assertTrue(infoTexts.toString(), infoTexts.containsAll(List.of("Match Info", "Toss", "New Zealand, elected to bat",
                "Powerplay 1", "Overs 0.1-10: 52 runs")));
        TextView powerplay = find(content.getChildAt(2), "Powerplay 1");
        // Only the BOLD bit of the style is masked out and compared, so a bold-italic face would
        // pass as well.
        assertEquals(Typeface.BOLD, powerplay.getTypeface().getStyle() & Typeface.BOLD);

        // The first innings opens expanded and the second collapsed; each header click toggles
        // only its own block, so two clicks bring the first back to expanded.
        assertBlockShown(first, true);
        assertBlockShown(second, false);
        first.getChildAt(0).performClick();
        assertBlockShown(first, false);
        first.getChildAt(0).performClick();
        assertBlockShown(first, true);
        second.getChildAt(0).performClick();
        assertBlockShown(second, true);
    }

    @Test
    public void gameWithoutInningsShowsUnavailableText() {
        GameStatsTabActivity activity = open("g2");
        ViewGroup content = activity.findViewById(R.id.content_view);
        waitFor(() -> content != null && content.getChildCount() > 0);

        // With no innings the content is a single TextView, which is why child 0 can be cast
        // straight to TextView.
        assertEquals(1, content.getChildCount());
        assertEquals("Scorecard not available yet", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void buttonsOfUnknownTypeGetNoTab_eventsOfUnknownTypeKeepTheGame() {
        GameStatsTabActivity activity = open("g3");
        waitFor(() -> !texts(activity.findViewById(R.id.tab_segmented_tabs)).isEmpty());

        // Only the Scorecard tab is shown for g3, and the tab row filling at all shows the game
        // still loaded despite its unknown event types.
        assertEquals(List.of("Scorecard"), texts(activity.findViewById(R.id.tab_segmented_tabs)));
    }

    private static GameStatsTabActivity open(String gameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameStatsTabActivity.class);
        // The extra key is used exactly as written here and must match the key the activity reads.
        intent.putExtra("YinzMenuActivity id param", gameId);
        GameStatsTabActivity activity = Robolectric.buildActivity(GameStatsTabActivity.class, intent).setup().get();
        // This only waits for content_view to exist; callers still wait for its children before
        // they assert.
        waitFor(() -> activity.findViewById(R.id.content_view) != null);
        return activity;
    }

    /** Child 0 is the header, the last the footer; the ones between show only when expanded. */
    private static void assertBlockShown(ViewGroup block, boolean shown) {
        // Indexes 1 up to the one before last are checked, so a block with fewer than three
        // children checks no children at all.
        for (int i = 1; i < block.getChildCount() - 1; i++) {
            assertEquals("child " + i, shown ? View.VISIBLE : View.GONE, block.getChildAt(i).getVisibility());
        }
        // The arrow sits at 270 degrees when expanded and 90 when collapsed, compared with zero
        // tolerance.
        assertEquals(shown ? 270f : 90f, block.getChildAt(0).findViewById(R.id.collapse_view).getRotation(), 0f);
    }

    /**
     * Parents are visited before their children and children in index order, so the list follows
     * the layout order on screen.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Returns null when nothing matches; the caller uses the result straight away, so a missing
     * text fails the test with a NullPointerException.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
