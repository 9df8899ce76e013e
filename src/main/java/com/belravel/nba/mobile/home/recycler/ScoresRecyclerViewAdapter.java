/*
 * Declares only the nested Item contract for the rows of a scores list; the outer class has no
 * fields or methods of its own.
 */
package com.belravel.nba.mobile.home.recycler;

import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.model.MediaItem;

import java.util.ArrayList;

/**
 * Holds the row model of a scores list.
 */
public class ScoresRecyclerViewAdapter {

    /**
     * One row of a scores list: a game or an inline ad slot.
     */
    public interface Item {
        String getId();

        /**
         * Splits rows into inline ad slots and games. Ad slots are read through the getAd getters,
         * and games through the team, score and state getters.
         */
        boolean isInlineAd();

        boolean hasTicketsLink();

        String getTicketsLabel();

        String getTicketsUrl();

        boolean hasButtons();

        String getButtonIcon();

        String getButtonUrl();

        String getButtonLabel();

        String getAdImageUrl();

        String getAdUrl();

        String getAdTitle();

        String getAdId();

        ArrayList<MediaItem> getMediaItems();

        String getHomeTricode();

        String getAwayTricode();

        String getHomeScore();

        String getAwayScore();

        boolean isCurrentGame();

        boolean isGamePreview();

        boolean isGameFinal();

        String getGameTime();

        String getGameDate();

        String getVenueCity();

        String getHomeTeamRecord();

        String getAwayTeamRecord();

        /**
         * The one mutator in the contract, so a sponsor can be attached to a row after the row is
         * built and read back with getSponsor.
         */
        void setSponsor(AdsData.GameSponsor sponsor);

        AdsData.GameSponsor getSponsor();

        String getAwayScoreDetail();

        String getAwayLadderPosition();

        String getHomeScoreDetail();

        String getHomeLadderPosition();

        Object getObject();

        String getResult();

        String getRoundText();

        String getTVInfo();

        boolean isBye();
    }
}
