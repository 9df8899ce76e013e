package com.belravel.nba.mobile.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.StandInTestServer.waitFor;

import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.AuthenticationType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.ticketmaster.TicketmasterManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import standin.StandInTestServer;

@RunWith(RobolectricTestRunner.class)
public class BelravelAccountManagerTest {

    private static File data;

    @Before
    public void startServer() throws Exception {
        if (data == null) {
            data = StandInTestServer.start("onboarding/server");
        }
    }

    @AfterClass
    public static void stopServer() {
        StandInTestServer.stop();
        data = null;
    }

    /** Keeps the last answer a listener got. */
    static class Answer implements BelravelAccountManager.AccountRequestListener {
        AccountRequestType type;
        Object extra;
        int code = -1;
        boolean done;

        @Override
        public void onSuccess(AccountRequestType type, Object extra) {
            this.type = type;
            this.extra = extra;
            done = true;
        }

        @Override
        public void onFailure(AccountRequestType type, int response_code, SSOErrorResponse response) {
            this.type = type;
            code = response_code;
            done = true;
        }
    }

    /**
     * Blocks through waitFor until either callback has run, then returns the same listener for
     * chained asserts.
     */
    private static Answer await(Answer answer) throws Exception {
        waitFor(() -> answer.done);
        return answer;
    }

    @Test
    public void signInKeepsTicketForProfileAndSegmentation() throws Exception {
        // Signed out, the token observable still emits one item: the empty string.
        assertEquals("", BelravelAccountManager.getSegmentationTokenStringObservable().toBlocking().single());
        Answer before = new Answer();
        BelravelAccountManager.getBasicUserProfile(before);
        assertEquals(401, await(before).code);

        Answer signIn = new Answer();
        // The extras map is sent along with the auth type, as the request log below shows.
        BelravelAccountManager.authenticateUser(AuthenticationType.FACEBOOK, signIn, Collections.singletonMap("device", "d1"));
        assertEquals(AccountRequestType.AUTHENTICATE, await(signIn).type);
        assertEquals(-1, signIn.code);
        String log = new String(Files.readAllBytes(new File(data, "requests.log").toPath()));
        assertTrue(log, log.contains("POST /sso/ticket auth_type=FACEBOOK&device=d1"));

        Answer profile = new Answer();
        BelravelAccountManager.getBasicUserProfile(profile);
        assertEquals(AccountRequestType.GET_COMBINED_PROFILE, await(profile).type);
        assertEquals("Kane W", ((Map<?, ?>) profile.extra).get("name"));
        assertEquals("seg-42", BelravelAccountManager.getSegmentationTokenStringObservable().toBlocking().single());
        assertEquals(AuthenticationType.FACEBOOK, BelravelAccountManager.getSignedInType());
        // A Facebook sign-in leaves Ticketmaster unauthorized.
        assertEquals(false, TicketmasterManager.isAuthorized());
    }

    @Test
    public void linkedInSignInKeepsItsType() throws Exception {
        Answer signIn = new Answer();
        // Null extras are accepted, and the sign-in type is kept as LINKED_IN.
        BelravelAccountManager.authenticateUser(AuthenticationType.LINKED_IN, signIn, null);
        assertEquals(-1, await(signIn).code);
        assertEquals(AuthenticationType.LINKED_IN, BelravelAccountManager.getSignedInType());
    }

    @Test
    public void refusedSignInReportsItsCodeAndKeepsNothing() throws Exception {
        // A status file of 401 and an error body make the ticket endpoint refuse; finally removes
        // the status and puts back the saved ticket for the other tests in the class.
        File status = new File(data, "sso/ticket.status");
        File ticket = new File(data, "sso/ticket");
        byte[] good = Files.readAllBytes(ticket.toPath());
        Files.write(status.toPath(), "401".getBytes());
        Files.write(ticket.toPath(), "{\"error\": \"invalid_token\", \"message\": \"Token expired\"}".getBytes());
        try {
            Answer signIn = new Answer();
            BelravelAccountManager.authenticateUser(AuthenticationType.FACEBOOK, signIn, null);
            assertEquals(401, await(signIn).code);
            assertEquals(AccountRequestType.AUTHENTICATE, signIn.type);
            // After the refusal the sign-in type is NONE and the token is empty again.
            assertEquals(AuthenticationType.NONE, BelravelAccountManager.getSignedInType());
            assertEquals("", BelravelAccountManager.getSegmentationTokenStringObservable().toBlocking().single());
        } finally {
            status.delete();
            Files.write(ticket.toPath(), good);
        }
    }
}
