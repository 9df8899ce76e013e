package com.elnevex.smartfile.ticketek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInTestServer.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belravel.integrations.ticketeklibrary.R;
import com.elnevex.smartfile.ticketek.db.models.UserManager;
import com.elnevex.smartfile.ticketek.network.TicketekApis;
import com.elnevex.smartfile.ticketek.ui.activities.AddNewBarcodeActivity;
import com.elnevex.smartfile.ticketek.ui.activities.AuthenticationActivity;
import com.elnevex.smartfile.ticketek.ui.activities.BarcodeCaptureActivity;
import com.elnevex.smartfile.ticketek.ui.activities.DashboardActivity;
import com.elnevex.smartfile.ticketek.ui.activities.PurchaseWebviewActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInTestServer;

/** The ticketing SDK from its builder, against the stand-in ticketing API (data in resources/ticketing/ticketing/). */
@RunWith(RobolectricTestRunner.class)
public class TicketekSdkTest {

    /**
     * Its port matches StandInTestServer.PORT.
     */
    private static final String BASE_URL = "http://127.0.0.1:18765/ticketing/";
    private static final String FAN_TOKEN = "tok-fan-7f3a";

    private Application app;

    @Before
    public void setUp() throws Exception {
        // The returned copy is not needed here, since these tests change no served files.
        StandInTestServer.start("ticketing");
        app = RuntimeEnvironment.getApplication();
        // The SDK keeps singletons; each test starts from a fresh host app.
        TicketekApplication.instance = null;
        // UserManager's instance field is private, so it is cleared by reflection; otherwise a
        // user signed in by one test would stay signed in for the next. A renamed field makes
        // getDeclaredField throw and fails setUp.
        Field userManager = UserManager.class.getDeclaredField("instance");
        userManager.setAccessible(true);
        userManager.set(null, null);
    }

    @After
    public void tearDown() {
        StandInTestServer.stop();
    }

    private TicketekConfigurations.TicketekConfigurationBuilder builder() {
        // Each call gives a fresh builder; the featured list is expected to show the products of
        // the "NZC" keyword.
        return new TicketekConfigurations.TicketekConfigurationBuilder(app).setBaseURL(BASE_URL).setProductKeyword("NZC");
    }

    @Test
    public void signInRefusesAWrongPasswordAndOpensTheDashboardWithTheRightOne() {
        // With no user signed in, loadSDK gives an intent for the sign-in screen.
        Intent start = builder().loadSDK();
        assertEquals(AuthenticationActivity.class.getName(), start.getComponent().getClassName());
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class, start).setup().get();

        ((EditText) activity.findViewById(R.id.editText_authentication_email)).setText("fan@example.com");
        ((EditText) activity.findViewById(R.id.editText_authentication_password)).setText("black#caps1");
        // This password differs from the accepted one only in letter case, and it is refused.
        activity.findViewById(R.id.button_authentication_sign_in).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The email or password you entered is incorrect.", shadowOf(dialog).getMessage().toString());
        // A refused sign-in starts no screen and leaves no user signed in.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(UserManager.getInstance(app).isUserLoggedIn());

        // The dialog is dismissed before the retry.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((EditText) activity.findViewById(R.id.editText_authentication_password)).setText("Black#Caps1");
        activity.findViewById(R.id.button_authentication_sign_in).performClick();
        // A successful sign-in finishes the sign-in screen and starts the dashboard.
        waitFor(activity::isFinishing);
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(FAN_TOKEN, UserManager.getInstance(app).mUser.getToken());
        // Signed in, the SDK now starts at the dashboard.
        assertEquals(DashboardActivity.class.getName(), builder().loadSDK().getComponent().getClassName());
    }

    @Test
    public void featuredShowsTheKeywordsProductsWithTheUsersTicketsAndASearchShowsTheQuerys() {
        // Passing the token starts the SDK already signed in, so the sign-in screen is skipped.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                builder().setUserToken(FAN_TOKEN).loadSDK()).setup().get();
        // The featured list fills asynchronously; three products are expected.
        waitFor(() -> rows(dashboard).size() == 3);
        // Tickets match their product whatever the case of the id (P200 / p200).
        assertEquals(Arrays.asList("Black Caps v Australia|Your ticket: A12", "White Ferns v England|Your ticket: C3",
                "Super Smash Final|"), rows(dashboard));

        // The search view comes from the options menu; setQuery with submit set to true runs the
        // search.
        SearchView searchView = (SearchView) shadowOf(dashboard).getOptionsMenu().findItem(R.id.action_search).getActionView();
        searchView.setQuery("rock band", true);
        // The lower-case query "rock band" finds "Rock Band Live".
        waitFor(() -> rows(dashboard).equals(Arrays.asList("Rock Band Live|Your ticket: F7")));
        assertEquals(Arrays.asList("Rock Band Live|Your ticket: F7"), rows(dashboard));
    }

    @Test
    public void myGamesListsOnlyTheProductsTheUserHoldsTicketsFor() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                builder().setUserToken(FAN_TOKEN).loadSDK()).setup().get();
        // My games lists only the products that the user holds tickets for.
        dashboard.findViewById(R.id.button_dashboard_my_games).performClick();
        waitFor(() -> rows(dashboard).size() == 2);
        assertEquals(Arrays.asList("Black Caps v Australia|Your ticket: A12", "White Ferns v England|Your ticket: C3"),
                rows(dashboard));
    }

    @Test
    public void myGamesShowsEachTicketTheUserHoldsForAShowInItsOwnRow() {
        // This user holds two tickets for one show, and each ticket is expected in its own row.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                builder().setUserToken("tok-other-91c2").loadSDK()).setup().get();
        dashboard.findViewById(R.id.button_dashboard_my_games).performClick();
        waitFor(() -> rows(dashboard).size() == 2);
        assertEquals(Arrays.asList("Super Smash Final|Your ticket: B1", "Super Smash Final|Your ticket: B2"), rows(dashboard));
    }

    @Test
    public void anApiClientSetOnTheSdkIsTheOneItsScreensUse() {
        TicketekApis standIn = TicketekApis.Factory.create(app);
        // The builder is pointed at a different base URL, yet the three featured rows are still
        // expected, so they must come through the client set with setTicketekApis.
        Intent start = builder().setBaseURL(BASE_URL + "elsewhere/").setUserToken(FAN_TOKEN).loadSDK();
        // Set after loadSDK and before the dashboard is built.
        TicketekApplication.getInstance(app).setTicketekApis(standIn);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, start).setup().get();
        waitFor(() -> rows(dashboard).size() == 3);
    }

    @Test
    public void aTokenTheApiRefusesShowsTheErrorInsteadOfAList() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                builder().setUserToken("tok-unknown").loadSDK()).setup().get();
        TextView message = dashboard.findViewById(R.id.textView_error_layout_error_msg);
        waitFor(() -> message.isShown());
        assertEquals(app.getString(R.string.something_wrong), message.getText().toString());
        assertTrue(rows(dashboard).isEmpty());

        // A pull to refresh that fails as well stops the refresh indicator.
        SwipeRefreshLayout swipe = dashboard.findViewById(R.id.swiperefresh_fragment_games);
        // Sets the indicator as a user's pull would, then calls onRefresh on the fragment in
        // fragment_container; the cast assumes that fragment implements OnRefreshListener.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) dashboard.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).onRefresh();
        // Both the stopped indicator and the still-shown error are required.
        waitFor(() -> !swipe.isRefreshing() && message.isShown());
    }

    @Test
    public void aTypedOrScannedBarcodeReachesTheAddBarcodeScreen() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                builder().setUserToken(FAN_TOKEN).loadSDK()).setup().get();
        // The dashboard button starts the add-barcode screen, which is built from that intent.
        dashboard.findViewById(R.id.button_dashboard_add_barcode).performClick();
        AddNewBarcodeActivity typed = Robolectric.buildActivity(AddNewBarcodeActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();

        // With the camera granted, the scan button starts the scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        typed.findViewById(R.id.button_add_new_barcode_scan).performClick();
        Intent scan = shadowOf(typed).getNextStartedActivity();
        assertEquals(BarcodeCaptureActivity.class.getName(), scan.getComponent().getClassName());
        BarcodeCaptureActivity scanner = Robolectric.buildActivity(BarcodeCaptureActivity.class, scan).setup().get();
        // The camera is a device: the test hands the scanner's callback what it would read, silently.
        BarcodeCallback callback = (BarcodeCallback) field(scanner, "callback");
        ((BeepManager) field(scanner, "beepManager")).setBeepEnabled(false);

        // A QR_CODE result "TICKET-1" is refused with this toast and starts nothing.
        callback.barcodeResult(new BarcodeResult(new Result("TICKET-1", null, null, BarcodeFormat.QR_CODE), null));
        assertEquals("Error: Not a Barcode", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scanner).getNextStartedActivity());

        // A CODE_128 result of digits is accepted: the scanner starts the add screen and finishes.
        callback.barcodeResult(new BarcodeResult(new Result("123456789", null, null, BarcodeFormat.CODE_128), null));
        Intent added = shadowOf(scanner).getNextStartedActivity();
        assertTrue(scanner.isFinishing());
        AddNewBarcodeActivity addScreen = Robolectric.buildActivity(AddNewBarcodeActivity.class, added).setup().get();
        // Runs posted work so the scanned value is in the edit text before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("123456789", ((EditText) addScreen.findViewById(R.id.editText_add_new_barcode)).getText().toString());
    }

    @Test
    public void theScannerAsksForTheCameraAgainAfterTheUserRefusedItOnce() {
        // With the rationale flag set, the scanner is expected to request exactly the CAMERA
        // permission when it is set up.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        BarcodeCaptureActivity scanner = Robolectric.buildActivity(BarcodeCaptureActivity.class).setup().get();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(shadowOf(scanner).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void thePurchaseWebViewOpensTheGivenUrl() {
        // The host hands the builder its activity, from which the web view is started.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The third argument becomes the web view's user agent, which is checked below.
        new TicketekConfigurations.TicketekConfigurationBuilder(host)
                .loadTicketekWebview("https://tickets.example/shows/P100", BASE_URL, "CricketApp/1.0");
        Intent intent = shadowOf(host).getNextStartedActivity();
        PurchaseWebviewActivity activity = Robolectric.buildActivity(PurchaseWebviewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView_purchase);
        // The shadow records the last URL the web view loaded.
        assertEquals("https://tickets.example/shows/P100", shadowOf(webView).getLastLoadedUrl());
        assertEquals("CricketApp/1.0", webView.getSettings().getUserAgentString());
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField only sees fields declared on the object's own class, so a field
        // inherited from a superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The rows of the list on screen, "name|ticket text". */
    private static List<String> rows(DashboardActivity dashboard) {
        RecyclerView list = dashboard.findViewById(R.id.recycler_view_fragment_games_my_games_list);
        List<String> rows = new ArrayList<>();
        // A missing or hidden list, such as while the error layout is shown, gives an empty
        // result.
        if (list == null || !list.isShown()) {
            return rows;
        }
        // Laying the list out at a fixed 1080×1920 makes the RecyclerView attach row views that
        // getChildCount can see; only rows that fit in that height are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView ticket = row.findViewById(R.id.textView_product_ticket);
            // A hidden ticket view leaves the part after "|" empty, as in "Super Smash Final|".
            rows.add(((TextView) row.findViewById(R.id.textView_product_name)).getText() + "|"
                    + (ticket.getVisibility() == View.VISIBLE ? ticket.getText() : ""));
        }
        return rows;
    }
}
