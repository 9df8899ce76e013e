package com.belravel.nba.mobile.ticketmaster;

import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.AuthenticationType;

/**
 * Ticketmaster account state.
 */
public class TicketmasterManager {

    /**
     * True while the user is signed in with a Ticketmaster account.
     */
    public static boolean isAuthorized() {
        AuthenticationType type = BelravelAccountManager.getSignedInType();
        return type == AuthenticationType.TICKETMASTER || type == AuthenticationType.TICKETMASTER_ARCHTICS;
    }
}
