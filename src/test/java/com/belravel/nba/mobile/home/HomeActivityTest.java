package com.belravel.nba.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInTestServer.waitFor;

import android.content.Intent;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.application.NBAMobileApplication;
import com.belravel.nba.mobile.application.fixture.FixturePagerActivity;
import com.belravel.nba.mobile.application.pointstable.PointsTablePagerActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.onboarding.modern.ModernOnboardingActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import nz.org.nzcricket.R;
import standin.StandInTestServer;

/**
 * The app start (CricketApplication) and the launcher home screen against the stand-in server
 * serving src/test/resources/core/home.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        data = StandInTestServer.start("core/home");
    }

    @AfterClass
    public static void stopServer() {
        StandInTestServer.stop();
    }

    @Before
    public void picasso() {
        StandInTestServer.setUpPicasso();
    }

    @After
    public void servedMenuAgain() {
        // This runs after every test, whether menu.status was written or not; deleting a file that
        // is absent just returns false.
        new File(data, "menu.status").delete();
    }

    @Test
    public void startShowsMenuAndTabsStartsOnboardingAndMenuOpensFeature() {
        NBAMobileApplication app = (NBAMobileApplication) RuntimeEnvironment.getApplication();
        // Waits until the application reports onboarding as due, so the home screen built below
        // starts onboarding first.
        waitFor(app::onboardingNeedsShown);

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView menu = activity.findViewById(R.id.home_menu);
        waitFor(() -> menu.getAdapter() != null);

        assertEquals(3, menu.getAdapter().getCount());
        assertEquals("Points Table", menu.getAdapter().getItem(1));
        ViewPager pager = activity.findViewById(R.id.home_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Videos", pager.getAdapter().getPageTitle(1));
        // What the home screen shows (the README's start command prints it).
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            System.out.println("Home menu: " + menu.getAdapter().getItem(i));
        }
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("Home tab: " + pager.getAdapter().getPageTitle(i));
        }

        // Onboarding's intent is the first one started, so it has to be popped before the menu
        // click's intent can be read.
        Intent onboarding = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModernOnboardingActivity.class.getName(), onboarding.getComponent().getClassName());

        // The fixture resolver is registered by the home screen's IntegrationInitializer.
        shadowOf(menu).performItemClick(0);
        Intent fixtures = shadowOf(activity).getNextStartedActivity();
        assertEquals(FixturePagerActivity.class.getName(), fixtures.getComponent().getClassName());
        assertEquals("Scores/Season", fixtures.getStringExtra(FixturePagerActivity.EXTRA_PATH));
    }

    @Test
    public void failedMenuLoadShowsErrorAndKeepsScreen() throws Exception {
        // menu.status is written before the activity is built so that the first menu request
        // already meets it.
        Files.write(new File(data, "menu.status").toPath(), "500".getBytes());

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(R.string.core_load_error), ShadowToast.getTextOfLatestToast());
        // After the failure the menu keeps no adapter and the activity stays open rather than
        // finishing.
        assertNull(((ListView) activity.findViewById(R.id.home_menu)).getAdapter());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resolverRoutesBoxScoreAndFeatureLinks() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // getNextStartedActivity gives null when nothing was started, so this pop is harmless when
        // onboarding was not due.
        shadowOf(activity).getNextStartedActivity(); // onboarding, if it was due

        // The feature name is upper-case here and lower-case in the points_table URL below; both
        // must resolve.
        YCUrlResolver.get().resolveUrl("yc://feature/BOX_SCORE?id=g42", activity);
        Intent boxScore = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoxScoreActivity.class.getName(), boxScore.getComponent().getClassName());
        assertEquals("g42", boxScore.getStringExtra("YinzMenuActivity id param"));

        // DO_NOT_LAUNCH only builds the intent, which the assertNull after it confirms by finding
        // nothing started.
        Intent table = YCUrlResolver.get().intentForUrl("yc://feature/points_table?path=PointsTable/2024",
                activity, URLResolver.LaunchType.DO_NOT_LAUNCH);
        assertEquals(PointsTablePagerActivity.class.getName(), table.getComponent().getClassName());
        assertEquals("PointsTable/2024", table.getStringExtra(PointsTablePagerActivity.EXTRA_PATH));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // An unknown feature makes resolveUrl return null and start nothing.
        assertNull(YCUrlResolver.get().resolveUrl("yc://feature/UNKNOWN", activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
