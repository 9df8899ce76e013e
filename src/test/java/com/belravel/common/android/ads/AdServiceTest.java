package com.belravel.common.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import standin.StandInTestServer;

/**
 * The ads feed per screen (query parameters major/minor pick the stand-in server's file) and what
 * a screen gets when the feed holds none of the ads it asks for, or can't be read.
 */
@RunWith(RobolectricTestRunner.class)
public class AdServiceTest {

    private File data;

    @Before
    public void startServer() throws Exception {
        data = StandInTestServer.start("news");
    }

    @After
    public void stopServer() {
        StandInTestServer.stop();
    }

    @Test
    public void screenGetsItsOwnAds_missingOrUnreadableAdsCompleteEmpty() throws Exception {
        // A feed kept only for major SCORES and minor g1: a single image ad with no DoubleClick
        // id, every 4th index from 0, and no watermark.
        Files.write(new File(data, "ads@major=SCORES&minor=g1").toPath(), ("<Ads><InlineAds StartingIndex=\"0\" Frequency=\"4\">"
                + "<Ad Id=\"s1\" Type=\"image\"><ImageUrl>http://127.0.0.1:18765/img/s1.png</ImageUrl></Ad></InlineAds></Ads>").getBytes("UTF-8"));

        AdsData.InlineAds scores = AdService.getInlineAdsObservable("SCORES", "g1").toBlocking().single();
        assertEquals(0, scores.starting_index);
        assertEquals(4, scores.frequency);
        assertEquals("s1", scores.ads[0].id);
        assertNull(scores.ads[0].doubleclick_id);
        // With no watermark in this feed, singleOrDefault(null) gets null, which shows the stream
        // completes empty instead of raising an error.
        assertNull(AdService.getGameWatermarkAdObservable("SCORES", "g1").toBlocking().singleOrDefault(null));

        // MEDIA with a null minor reads the dataset's shared feed, whose second ad is a
        // DoubleClick banner.
        AdsData.InlineAds media = AdService.getInlineAdsObservable("MEDIA", null).toBlocking().single();
        assertEquals("/6499/example/banner", media.ads[1].doubleclick_id);
        assertEquals("wm", AdService.getGameWatermarkAdObservable("GAME", "g1").toBlocking().single().id);

        // An ads.status file of 500 makes the server fail the ads request, and the stream still
        // completes empty.
        Files.write(new File(data, "ads.status").toPath(), "500".getBytes());
        assertNull(AdService.getInlineAdsObservable("MEDIA", null).toBlocking().singleOrDefault(null));
    }
}
