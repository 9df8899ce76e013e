package com.belravel.nba.mobile.application.smartlinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInTestServer.waitFor;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.belravel.nba.mobile.application.IntegrationInitializer;
import com.belravel.nba.mobile.application.fixture.FixturePagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import rx.Subscription;
import standin.StandInTestServer;

@RunWith(RobolectricTestRunner.class)
public class SmartLinkingDialogFragmentTest {

    @Before
    public void startServer() throws Exception {
        StandInTestServer.start("onboarding/server");
    }

    @After
    public void stopServer() {
        StandInTestServer.stop();
    }

    /**
     * The path doubles as the fragment tag.
     */
    private SmartLinkingDialogFragment show(AppCompatActivity activity, String path) throws Exception {
        SmartLinkingDialogFragment dialog = SmartLinkingDialogFragment.newInstance(
                "http://127.0.0.1:" + StandInTestServer.PORT + "/" + path);
        dialog.show(activity.getSupportFragmentManager(), path);
        return dialog;
    }

    @Test
    public void linkWithHeaderOpensItsScreenAndCloses_withoutStaysOpen() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new IntegrationInitializer().init(activity);

        SmartLinkingDialogFragment without = show(activity, "link/without");
        // The headerless dialog must be showing before the second link is shown.
        waitFor(() -> without.getDialog() != null && without.getDialog().isShowing());
        // The local answer may be handled in the same looper pass that shows the dialog, so wait
        // for the close alone.
        SmartLinkingDialogFragment with = show(activity, "link/with");
        waitFor(() -> !with.isAdded());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FixturePagerActivity.class.getName(), opened.getComponent().getClassName());

        // Once the other link's answer has been handled (its request ends), its dialog is still
        // open and has opened nothing.
        Field request = SmartLinkingDialogFragment.class.getDeclaredField("mSubscription");
        request.setAccessible(true);
        waitFor(() -> ((Subscription) request.get(without)).isUnsubscribed());
        assertTrue(without.isAdded());
        assertTrue(without.getDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing was opened and the activity was not finished by the headerless link.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void linkThatCannotBeReachedCloses() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With the server stopped first, the request fails; the dialog closes and starts no
        // activity.
        StandInTestServer.stop();
        SmartLinkingDialogFragment dialog = show(activity, "link/with");
        waitFor(() -> !dialog.isAdded());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
