package com.belravel.nba.mobile.onboarding.modern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import org.robolectric.android.controller.ActivityController;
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
        // Only the first test to run starts the server and loads the base config.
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
        // The page background must be a ColorDrawable, and its colour is compared as an int
        // against the parsed hex value.
        assertEquals(Color.parseColor(background), ((ColorDrawable) page.getBackground()).getColor());
        // The three pages of the base config show progress 33, 66 and 100.
        assertEquals(progress, ((ProgressBar) activity.findViewById(R.id.onboarding_progress_bar)).getProgress());
    }

    private void click(ModernOnboardingActivity activity, int button) throws Exception {
        page(activity).findViewById(button).performClick();
        waitFor(() -> true);
    }

    private String title(ModernOnboardingActivity activity) {
        return ((TextView) page(activity).findViewById(R.id.onboarding_title)).getText().toString();
    }

    private int color(ModernOnboardingActivity activity, int button) {
        // The button background must be a GradientDrawable; its colour comes back as a
        // ColorStateList, so the default colour is what gets compared.
        return ((GradientDrawable) page(activity).findViewById(button).getBackground()).getColor().getDefaultColor();
    }

    private void answer(ModernOnboardingActivity activity, int result) {
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Passes a single result, matching the one permission each request in these tests asks
        // for.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
        waitFor(() -> true);
    }

    private void dialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        waitFor(() -> true);
    }

    /** Onboarding on the config of pages with actions (page a: alerts with location or voice). */
    private ActivityController<ModernOnboardingActivity> startWithActions() {
        // Reloads the manager with the actions/ config before the activity is built, so the
        // activity starts from that config's first page.
        ModernOnboardingManager.init(app, app.getString(R.string.config_base_url) + "actions/");
        waitFor(() -> ModernOnboardingManager.getInstance().getTotalPages() > 0);
        ActivityController<ModernOnboardingActivity> onboarding = Robolectric.buildActivity(ModernOnboardingActivity.class).setup();
        waitFor(() -> true);
        return onboarding;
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
        // The Next button's text takes the page's background colour #0B3D91.
        assertEquals(Color.parseColor("#0B3D91"), next.getCurrentTextColor());
        assertEquals(View.GONE, page(activity).findViewById(R.id.button_two).getVisibility());

        click(activity, R.id.button_one);
        assertPage(activity, "Match alerts", "#E8F5E9", 66);
        View bar = page(activity).findViewById(R.id.button_one);
        // The bar button on page two has no left margin and a #FFC107 fill, and button_two now
        // shows.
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
        // Fine and background location are granted on the app before the result is reported.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        activity.onRequestPermissionsResult(location.requestCode, location.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        waitFor(() -> true);
        assertTrue(activity.isFinishing());
        // Once onboarding is over, onboardingNeedsShown turns false and stays false after the same
        // config is loaded again.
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
        // assertSame checks identity: the first page and the unselected style of alerts' second
        // button both get the primary style object itself.
        assertSame(manager.getPrimaryStyle(), manager.getStyleForPage(manager.getFirstPage()));
        assertEquals("#43A047", manager.getStyleForPage(alerts).getGradientColor());
        assertSame(manager.getPrimaryStyle(), manager.getUnselectedStyleForButton(alerts.getButtons().get(1)));

        // viewedVersion marks the loaded config as seen, so nothing is left to show until the v2
        // config is loaded.
        manager.viewedVersion(app);
        assertFalse(manager.hasOnBoardingPagesToShow());
        ModernOnboardingManager.init(app, app.getString(R.string.config_base_url) + "v2/");
        waitFor(() -> ModernOnboardingManager.getInstance().getTotalPages() > 0);
        assertTrue(ModernOnboardingManager.getInstance().hasOnBoardingPagesToShow());
        // A config without styles still gives a button a (default) style: the page needs one.
        assertEquals(null, ModernOnboardingManager.getInstance().getUnselectedStyleForButton(null).getCornerRadius());
    }

    @Test
    public void buttonsOnOneDrawableKeepTheirOwnColours() throws Exception {
        ModernOnboardingActivity activity = Robolectric.buildActivity(ModernOnboardingActivity.class).setup().get();
        // onClick with a page id jumps straight to that page; its two buttons then show white and
        // #0B3D91.
        activity.onClick("location");
        waitFor(() -> true);
        assertEquals(Color.WHITE, color(activity, R.id.button_one));
        assertEquals(Color.parseColor("#0B3D91"), color(activity, R.id.button_two));
    }

    @Test
    public void locationGrantedWithoutBackgroundStillEnds() throws Exception {
        ModernOnboardingActivity activity = Robolectric.buildActivity(ModernOnboardingActivity.class).setup().get();
        activity.onClick("location");
        waitFor(() -> true);
        click(activity, R.id.button_one);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        // Only fine location is granted, without background location, and onboarding still
        // finishes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageActionsNextPageMovesOnAndRunOnceAcrossRecreation() throws Exception {
        // Page b's own NEXT_PAGE action moves on to c; page m asks for the microphone once only.
        ActivityController<ModernOnboardingActivity> onboarding = startWithActions();
        // Page b's own NEXT_PAGE action moves on to page C.
        onboarding.get().onClick("b");
        waitFor(() -> true);
        assertEquals("C", title(onboarding.get()));

        onboarding.get().onClick("m");
        waitFor(() -> true);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(onboarding.get()).getLastRequestedPermission().requestedPermissions[0]);
        // After recreate the page stays M, and the new activity has made no permission request, so
        // the microphone action does not run again.
        onboarding.recreate();
        waitFor(() -> true);
        assertEquals("M", title(onboarding.get()));
        assertNull(shadowOf(onboarding.get()).getLastRequestedPermission());
    }

    @Test
    public void alertsRefusedStillAskForTheOtherPermissions() throws Exception {
        // Refused alerts: the microphone is asked for; the location explanation refused, page c.
        ModernOnboardingActivity activity = startWithActions().get();
        // Refusing the alerts on button_two of page a still leads to the microphone request;
        // button_one refused and its location explanation declined leads to page C.
        click(activity, R.id.button_two);
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        activity = startWithActions().get();
        click(activity, R.id.button_one);
        answer(activity, PackageManager.PERMISSION_DENIED);
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertEquals("C", title(activity));
    }

    @Test
    public void alertsAcceptedThenAskForTheOtherPermissions() throws Exception {
        // With notifications granted in advance there is no push result to answer, so the test
        // waits for the microphone request to appear.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ModernOnboardingActivity voice = startWithActions().get();
        click(voice, R.id.button_two);
        waitFor(() -> shadowOf(voice).getLastRequestedPermission() != null);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(voice).getLastRequestedPermission().requestedPermissions[0]);

        // Location is explained once the push settings are saved; refused, onboarding goes on.
        ModernOnboardingActivity location = startWithActions().get();
        click(location, R.id.button_one);
        // The location explanation dialog shows only after the push settings are saved, so the
        // test waits for it before pressing a button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(location.isFinishing());
        assertEquals("C", title(location));
    }
}
