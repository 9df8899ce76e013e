package com.belravel.nba.mobile.application.pointstable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static standin.StandInTestServer.waitFor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import nz.org.nzcricket.R;
import standin.StandInTestServer;

@RunWith(RobolectricTestRunner.class)
public class PointsTablePagerActivityTest {

    @Before
    public void startServer() throws Exception {
        StandInTestServer.start("matchcentre");
    }

    @After
    public void stopServer() {
        StandInTestServer.stop();
    }

    @Test
    public void showsTableWithClientRowFormAndLegendAndLoadsOtherSeasonAndTab() {
        PointsTablePagerActivity activity = Robolectric.buildActivity(PointsTablePagerActivity.class).setup().get();
        // Waits until the visible page exists and its fixed frame has a column, so the table has
        // been loaded and built.
        waitFor(() -> page(activity) != null && column(page(activity), R.id.standings_frame, 0) != null);

        // The tab strip shows one tab per competition in feed order.
        assertEquals(List.of("ODI", "T20"), texts(activity.findViewById(R.id.pointsTable_sliding_tabs)));
        View page = page(activity);
        // fixed first column: header, then one row per team; the other columns scroll
        assertEquals(List.of("Team", "Auckland Aces", "Canterbury Kings", "Otago Volts"),
                texts(column(page, R.id.standings_frame, 0)));
        // Four scrolling columns; index 2 is points and index 3 is form.
        assertEquals(4, ((ViewGroup) page.findViewById(R.id.standings_scroll_frame)).getChildCount());
        ViewGroup points = column(page, R.id.standings_scroll_frame, 2);
        assertEquals(List.of("Pts", "12", "8", "4"), texts(points));
        // the client team (second row) is bold in every column, the others are not
        assertTrue(isBold(cellText(column(page, R.id.standings_frame, 0), 2)));
        assertTrue(isBold(cellText(points, 2)));
        assertTrue(!isBold(cellText(points, 1)) && !isBold(cellText(points, 3)));
        // form: each W green, each L red
        CharSequence form = cellText(column(page, R.id.standings_scroll_frame, 3), 1).getText();
        assertEquals("WWLW", form.toString());
        // Colours are listed in span order, one per letter: W, W, L, W.
        assertEquals(List.of(Color.parseColor("#69bf3e"), Color.parseColor("#69bf3e"), Color.parseColor("#e4132c"),
                Color.parseColor("#69bf3e")), colours((Spanned) form));
        // Each legend entry shows the short label and then its meaning.
        assertEquals(List.of("P", "Played", "Pts", "Points"), texts(page.findViewById(R.id.legend_layout)));

        Spinner season = activity.findViewById(R.id.pointsTable_year_spinner);
        assertEquals(View.VISIBLE, season.getVisibility());
        // Choosing index 1 reloads the table; waiting for a team only in the 2023/24 data confirms
        // the new season was used.
        season.setSelection(1);
        waitFor(() -> page(activity) != null && column(page(activity), R.id.standings_frame, 0) != null
                && texts(column(page(activity), R.id.standings_frame, 0)).contains("Wellington Firebirds"));
        assertEquals("2023/24", season.getSelectedItem());

        // another tab loads its own table, for the season chosen
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        waitFor(() -> page(activity) != null && column(page(activity), R.id.standings_frame, 0) != null
                && texts(column(page(activity), R.id.standings_frame, 0)).contains("Northern Brave"));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    }

    /** The page on show: the pager's primary (user-visible) fragment. */
    private static View page(PointsTablePagerActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only the pager's current page has both flags set, so pages kept alive beside it are
            // skipped.
            if (fragment instanceof PointsTableFragment && fragment.isAdded() && fragment.getUserVisibleHint()) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static ViewGroup column(View page, int frameId, int index) {
        ViewGroup frame = page.findViewById(frameId);
        // Returns null while the frame has too few children yet, so waitFor can poll before the
        // table is built.
        return frame.getChildCount() > index ? (ViewGroup) frame.getChildAt(index) : null;
    }

    /**
     * Fails the test at once if the row has no cell text view.
     */
    private static TextView cellText(ViewGroup column, int row) {
        TextView text = column.getChildAt(row).findViewById(R.id.standings_cell_text);
        assertNotNull(text);
        return text;
    }

    private static boolean isBold(TextView text) {
        Typeface typeface = text.getTypeface();
        // A null typeface means the default style, which is not bold.
        return typeface != null && (typeface.getStyle() & Typeface.BOLD) != 0;
    }

    private static List<Integer> colours(Spanned text) {
        List<Integer> colours = new ArrayList<>();
        // Colours come out in the order getSpans returns the spans.
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            colours.add(span.getForegroundColor());
        }
        return colours;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only visible TextViews count, so hidden labels stay out of the compared lists; other
        // views add nothing.
        if (view instanceof TextView) {
            if (view.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) view).getText().toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
