/*
 * Checks that MiniCountdownClock splits a millisecond countdown into days, hours, minutes and
 * seconds fields, and that a clock started twice in a row still drops one second per second.
 */
package com.belravel.nba.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import nz.org.nzcricket.R;

@RunWith(RobolectricTestRunner.class)
public class CountdownClockTest {

    private static int shown(CountdownClock clock, int id) {
        // Reads a field's text as an int; a non-numeric text would make parseInt throw.
        return Integer.parseInt(((TextView) clock.findViewById(id)).getText().toString());
    }

    @Test
    public void countsDownOncePerSecond_evenWhenStartedAgain() throws Exception {
        MiniCountdownClock clock = new MiniCountdownClock(RuntimeEnvironment.getApplication());
        // 90061000 ms is 90061 s: 86400 s makes 1 day, the remaining 3661 s makes 1 hour, and the
        // remaining 61 s makes 1 minute and 1 second, so the fields read "1 1 1 1".
        clock.startCountdown(90061000L);
        assertEquals("1 1 1 1", shown(clock, R.id.days_value) + " " + shown(clock, R.id.hours_value) + " "
                + shown(clock, R.id.minutes_value) + " " + shown(clock, R.id.seconds_value));

        // A rebound row starts its clock again: still one second per second.
        clock.startCountdown(10_000L);
        // The second start on the same clock is the case under test.
        clock.startCountdown(10_000L);
        // For 2.5 s of wall time, each pass moves the main looper clock 50 ms and sleeps 50 ms, so
        // looper time and real time both advance.
        long end = System.currentTimeMillis() + 2_500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        int seconds = shown(clock, R.id.seconds_value);
        // Starting from 10 s, 2.5 s later the clock should show 8 or 7, which leaves room for
        // timing slack; a clock ticking twice per second would show about 5.
        assertTrue("shows " + seconds, seconds == 8 || seconds == 7);

        // Ends the test with a zero countdown.
        clock.startCountdown(0);
    }
}
