package com.belravel.nba.mobile.application.fragments;

import static com.belravel.nba.mobile.media.MediaActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInTestServer.waitFor;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.ads.AdsData;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.nba.mobile.home.recycler.MediaItemViewFactory;
import com.belravel.nba.mobile.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import nz.org.nzcricket.R;
import standin.StandInTestServer;

/**
 * The home screen's news tabs (menu feed tabs media/short and media/empty) against the stand-in
 * server serving src/test/resources/news.
 */
@RunWith(RobolectricTestRunner.class)
public class CricketNewsFragmentTest {

    private File data;

    @Before
    public void startServer() throws Exception {
        StandInTestServer.setUpPicasso();
        data = StandInTestServer.start("news");
    }

    @After
    public void stopServer() {
        StandInTestServer.stop();
    }

    /**
     * Picks the created tab whose path argument matches, or null while that tab has no view yet;
     * waitFor polls it.
     */
    private static CricketNewsFragment tab(HomeActivity activity, String path) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CricketNewsFragment && fragment.getView() != null
                    && path.equals(fragment.getArguments().getString("path_argument"))) {
                return (CricketNewsFragment) fragment;
            }
        }
        return null;
    }

    /** The tab's list once it shows that many rows. */
    private static RecyclerView list(HomeActivity activity, int rows) throws Exception {
        // The tab's first child is its RecyclerView; waiting on the row count also waits for the
        // ads merge, since 7 items and 3 ads make 10 rows.
        waitFor(() -> {
            CricketNewsFragment tab = tab(activity, "media/short");
            return tab != null && ((ViewGroup) tab.getView()).getChildCount() > 0
                    && ((RecyclerView) ((ViewGroup) tab.getView()).getChildAt(0)).getAdapter().getItemCount() == rows;
        });
        return (RecyclerView) ((ViewGroup) tab(activity, "media/short").getView()).getChildAt(0);
    }

    /**
     * Throws away every activity started so far, such as onboarding, so the next
     * getNextStartedActivity returns what a tap opened.
     */
    private static void drain(HomeActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        while (shadow.getNextStartedActivity() != null) {
            // onboarding, if it was due
        }
    }

    @Test
    public void homeTabShowsGridWithAdRows_tapOpensItem_emptyFeedShowsText() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // 7 items, ads from index 1 and then every 3rd index: before items 1, 3 and 6.
        RecyclerView list = list(activity, 10);

        // 2 is a media row and 1 an ad row: ads sit at rows 1, 4 and 8, before items 1, 3 and 6.
        int[] types = {2, 1, 2, 2, 1, 2, 2, 2, 1, 2};
        for (int i = 0; i < types.length; i++) {
            int expected = types[i] == 1 ? MediaItemViewFactory.TYPE_INLINE_AD : MediaItemViewFactory.TYPE_MEDIA;
            assertEquals("row " + i, expected, list.getAdapter().getItemViewType(i));
        }
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        // The first row takes both columns, and the ad row and item row after it take one each.
        assertEquals(2, grid.getSpanCount());
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(2));

        View first = row(list, 0);
        assertEquals("Black Caps win the series", ((TextView) first.findViewById(R.id.media_card_title)).getText().toString());
        assertEquals("Mar 1, 2024", ((TextView) first.findViewById(R.id.media_card_date)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.card_view_media_share_button).getVisibility());
        // Ads cycle: the image ad, the banner ad, the image ad again.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ad_image).getVisibility());
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.ad_image).getVisibility());
        assertEquals(View.VISIBLE, row(list, 8).findViewById(R.id.ad_image).getVisibility());

        // Drained right before the click so the intent read next is the one the tap started.
        drain(activity);
        first.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        // The link travels in the extra keyed by this literal string.
        assertEquals("http://127.0.0.1:18765/articles/n1.html", opened.getStringExtra("YinzMenuActivity url param"));
        // Building WebActivity from that intent checks that it loads the same URL and uses the
        // item title as its title.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, opened).setup().get();
        assertEquals("http://127.0.0.1:18765/articles/n1.html", shadowOf(web.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("Black Caps win the series", web.getTitle().toString());

        // Row 8 holds the third ad, the image ad again, and opens its sponsor page.
        row(list, 8).performClick();
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18765/sponsor-a.html", ad.getStringExtra("YinzMenuActivity url param"));

        // The empty tab's first child is a TextView in place of a list.
        waitFor(() -> tab(activity, "media/empty") != null && ((ViewGroup) tab(activity, "media/empty").getView()).getChildCount() > 0);
        View empty = ((ViewGroup) tab(activity, "media/empty").getView()).getChildAt(0);
        assertEquals("No highlights yet", ((TextView) empty).getText().toString());
    }

    @Test
    public void failedAdsFeedShowsPlainItems_lateAdsAreMergedOnce() throws Exception {
        // The failing status is written before the activity starts, so its first ads request fails
        // and the list has only the 7 items.
        Files.write(new File(data, "ads.status").toPath(), "500".getBytes());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = list(activity, 7);
        assertEquals(MediaItemViewFactory.TYPE_MEDIA, list.getAdapter().getItemViewType(1));

        // With the status removed, the ads are fetched directly and handed to the tab twice.
        new File(data, "ads.status").delete();
        AdsData.InlineAds ads = AdService.getInlineAdsObservable("MEDIA", null).toBlocking().single();
        CricketNewsFragment tab = tab(activity, "media/short");
        tab.setAdData(ads);
        tab.setAdData(ads);
        // Ten rows, not thirteen: the second hand-over adds no more ad rows.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(MediaItemViewFactory.TYPE_INLINE_AD, list.getAdapter().getItemViewType(1));
    }
}
