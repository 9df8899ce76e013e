package com.belravel.common.android.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belravel.common.android.interfaces.YCProfileUpdateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YinzSSOIntegrationManagerTest {

    @Test
    public void keepsListenersAndTellsTicketingSegments() {
        YinzSSOIntegrationManager.init();
        YCProfileUpdateListener first = new YCProfileUpdateListener() { };
        YCProfileUpdateListener second = new YCProfileUpdateListener() { };
        YinzSSOIntegrationManager.getInstance().addListener(first);
        YinzSSOIntegrationManager.getInstance().addListener(second);
        assertEquals(2, YinzSSOIntegrationManager.getInstance().getListeners().size());
        assertSame(second, YinzSSOIntegrationManager.getInstance().getListeners().get(1));

        YinzSSOIntegrationManager manager = YinzSSOIntegrationManager.getInstance();
        for (String segment : new String[] {"TICKETMASTER", "TICKETMASTER_ARCHTICS", "AXS", "SEATGEEK"}) {
            assertTrue(segment, manager.isTicketingSegment(segment));
        }
        for (String segment : new String[] {"FACEBOOK", "BELRAVEL", "ticketmaster", "TICKETMASTER_REGISTER"}) {
            assertFalse(segment, manager.isTicketingSegment(segment));
        }
    }
}
