package com.belravel.nba.mobile.onboarding.modern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInTestServer.waitFor;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.common.android.onboarding.modern.Page;
import com.belravel.nba.mobile.application.CricketApplication;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import nz.org.nzcricket.R;
import standin.StandInTestServer;

@RunWith(RobolectricTestRunner.class)
public class ModernOnboardingActivityTest {

    private static boolean serving;
    private CricketApplication app;

    @AfterClass
    public static void stopServer() {
        StandInTestServer.stop();
        serving = false;
    }

    @Before
    public void startServerAndLoadConfig() throws Exception {
        app = (CricketApplication) RuntimeEnvironment.getApplication();
        if (!serving) {
            StandInTestServer.start("onboarding/server");
            serving = true;
            // The app started before the server: load the config as the app start does.
            ModernOnboardingManager.init(app, app.getString(R.string.config_base_url));
        }
        waitFor(() -> ModernOnboardingManager.getInstance().getTotalPages() > 0);
    }

    private View page(ModernOnboardingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.onboarding_container).getView();
    }

    private void assertPage(ModernOnboardingActivity activity, String title, String background, int progress) {
        View page = page(activity);
        assertEquals(title, ((TextView) page.findViewById(R.id.onboarding_title)).getText().toString());
        assertEquals(Color.parseColor(background), ((ColorDrawable) page.getBackground()).getColor());
        assertEquals(progress, ((ProgressBar) activity.findViewById(R.id.onboarding_progress_bar)).getProgress());
    }

    private void click(ModernOnboardingActivity activity, int button) throws Exception {
        page(activity).findViewById(button).performClick();
        waitFor(() -> true);
    }

    @Test
    public void pagesRunInOrderAskForPermissionsAndEndForGood() throws Exception {
        assertTrue(app.onboardingNeedsShown());
        ModernOnboardingActivity activity = Robolectric.buildActivity(ModernOnboardingActivity.class).setup().get();
        waitFor(() -> true);

        // Page 1 has no style of its own: the primary one; its button the "round" style.
        assertPage(activity, "Welcome", "#0B3D91", 33);
        TextView next = page(activity).findViewById(R.id.button_one);
        assertEquals("Next", next.getText().toString());
        assertEquals(Color.parseColor("#0B3D91"), next.getCurrentTextColor());
        assertEquals(View.GONE, page(activity).findViewById(R.id.button_two).getVisibility());

        click(activity, R.id.button_one);
        assertPage(activity, "Match alerts", "#E8F5E9", 66);
        View bar = page(activity).findViewById(R.id.button_one);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).leftMargin);
        assertEquals(Color.parseColor("#FFC107"), ((GradientDrawable) bar.getBackground()).getColor().getDefaultColor());
        assertEquals(View.VISIBLE, page(activity).findViewById(R.id.button_two).getVisibility());

        // The push action asks for notifications; refused, the button's target page follows.
        click(activity, R.id.button_one);
        PermissionsRequest push = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, push.requestedPermissions[0]);
        activity.onRequestPermissionsResult(push.requestCode, push.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        waitFor(() -> true);
        assertPage(activity, "At the ground", "#0B3D91", 100);

        // The location action explains, then asks; granted, the end action closes onboarding.
        click(activity, R.id.button_one);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        PermissionsRequest location = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, location.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        activity.onRequestPermissionsResult(location.requestCode, location.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        waitFor(() -> true);
        assertTrue(activity.isFinishing());
        assertFalse(app.onboardingNeedsShown());

        // The next start loads the same config again and still has nothing to show.
        ModernOnboardingManager.init(app, app.getString(R.string.config_base_url));
        waitFor(() -> ModernOnboardingManager.getInstance().getTotalPages() > 0);
        assertFalse(app.onboardingNeedsShown());
    }

    @Test
    public void newVersionShowsAgainAndStylesFallBackToPrimary() throws Exception {
        ModernOnboardingManager manager = ModernOnboardingManager.getInstance();
        Page alerts = manager.getPage("alerts");
        assertSame(manager.getPrimaryStyle(), manager.getStyleForPage(manager.getFirstPage()));
        assertEquals("#43A047", manager.getStyleForPage(alerts).getGradientColor());
        assertSame(manager.getPrimaryStyle(), manager.getUnselectedStyleForButton(alerts.getButtons().get(1)));

        manager.viewedVersion(app);
        assertFalse(manager.hasOnBoardingPagesToShow());
        ModernOnboardingManager.init(app, app.getString(R.string.config_base_url) + "v2/");
        waitFor(() -> ModernOnboardingManager.getInstance().getTotalPages() > 0);
        assertTrue(ModernOnboardingManager.getInstance().hasOnBoardingPagesToShow());
        // A config without styles still gives a button a (default) style: the page needs one.
        assertEquals(null, ModernOnboardingManager.getInstance().getUnselectedStyleForButton(null).getmCornerRadius());
    }
}
