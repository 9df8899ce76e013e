package com.belravel.nba.mobile.analytics.events;

import com.belravel.nba.mobile.accounts.api.AuthenticationType;

/**
 * Posted on the RxBus when a sign-in starts, with the kind of account.
 */
public class AnalyticsEventSSOLogin {

    public final AuthenticationType authenticationType;

    public AnalyticsEventSSOLogin(AuthenticationType authenticationType) {
        this.authenticationType = authenticationType;
    }
}
