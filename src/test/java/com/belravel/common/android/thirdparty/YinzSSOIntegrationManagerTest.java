/*
 * Checks which SSO segment names count as ticketing after the manager is set up: four providers
 * match exactly, while other names, lower case and a longer name that starts with a ticketing name
 * do not.
 */
package com.belravel.common.android.thirdparty;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YinzSSOIntegrationManagerTest {

    @Test
    public void tellsTicketingSegments() {
        // init runs first so getInstance returns a set-up manager.
        YinzSSOIntegrationManager.init();
        YinzSSOIntegrationManager manager = YinzSSOIntegrationManager.getInstance();
        for (String segment : new String[] {"TICKETMASTER", "TICKETMASTER_ARCHTICS", "AXS", "SEATGEEK"}) {
            assertTrue(segment, manager.isTicketingSegment(segment));
        }
        // Matching is exact and case-sensitive: ticketmaster in lower case and
        // TICKETMASTER_REGISTER both fail.
        for (String segment : new String[] {"FACEBOOK", "BELRAVEL", "ticketmaster", "TICKETMASTER_REGISTER"}) {
            assertFalse(segment, manager.isTicketingSegment(segment));
        }
    }
}
