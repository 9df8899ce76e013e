/*
 * Checks FeedRequest.buildUrl: base and path are joined with a single slash, the id is added as an
 * encoded segment, and only parameters with a key and a non-empty value become the encoded query.
 */
package com.belravel.common.android.loading;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The feed address rule every loader uses.
 */
public class FeedRequestTest {

    @Test
    public void joinsBasePathIdAndNonEmptyParameters() throws Exception {
        // LinkedHashMap keeps insertion order, so the expected query is stable; the empty teamId
        // and the null key are both left out.
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("teamId", "");
        parameters.put("season", "2024/25");
        parameters.put(null, "x");

        assertEquals("http://127.0.0.1:18765/Team/Stats/a%20b?season=2024%2F25",
                FeedRequest.buildUrl("http://127.0.0.1:18765/", "/Team/Stats", "a b", parameters));
        assertEquals("http://127.0.0.1:18765/media/short",
                FeedRequest.buildUrl("http://127.0.0.1:18765/", "media/short", null, null));
        // A path that is already absolute replaces the base, and the id is still added to it.
        assertEquals("http://other.example/x/1",
                FeedRequest.buildUrl("http://127.0.0.1:18765/", "http://other.example/x", "1", null));
    }
}
