package com.belravel.nba.mobile.application.smartlinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.belravel.nba.mobile.application.IntegrationInitializer;
import com.belravel.nba.mobile.application.fixture.FixturePagerActivity;
import com.belravel.nba.mobile.onboarding.OnboardingServerData;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartLinkingDialogFragmentTest {

    private static HttpServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = OnboardingServerData.start();
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        server = null;
    }

    private SmartLinkingDialogFragment show(AppCompatActivity activity, String path) throws Exception {
        SmartLinkingDialogFragment dialog = SmartLinkingDialogFragment.newInstance(
                "http://127.0.0.1:" + OnboardingServerData.port() + "/" + path);
        dialog.show(activity.getSupportFragmentManager(), path);
        OnboardingServerData.waitFor(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        return dialog;
    }

    @Test
    public void linkWithHeaderOpensItsScreenAndCloses_withoutStaysOpen() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new IntegrationInitializer().init(activity);

        SmartLinkingDialogFragment without = show(activity, "link/without");
        SmartLinkingDialogFragment with = show(activity, "link/with");
        OnboardingServerData.waitFor(() -> !with.isAdded());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FixturePagerActivity.class.getName(), opened.getComponent().getClassName());

        // By now the other link has been answered too (both go to the same local server): its
        // dialog stays open and opens nothing.
        Thread.sleep(300);
        OnboardingServerData.waitFor(() -> true);
        assertTrue(without.isAdded());
        assertTrue(without.getDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
