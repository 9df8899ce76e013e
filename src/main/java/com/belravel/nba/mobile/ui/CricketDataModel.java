package com.belravel.nba.mobile.ui;

import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.boxscore.data.cricket.CricketBoxScore;
import com.belravel.nba.mobile.gamestats.boxscore.data.cricket.Delivery;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * An interface defining an API for all cricket-specific data coming from the server,
 * such as box score data or cricket-specific headline images or buttons.
 */
public interface CricketDataModel
{
    /**
     * This is the state as a string, kept separate from the BoxState value returned by getState.
     */
    String getGameState();


    Date getGameDateTime();


    /**
     * @return the id of the game
     */
    String getGameId();

    String getFormattedDateTime();

    /**
     * Return a description to be displayed for the cricket game.
     */
    String getDescription();

    /**
     * These are display names only. Logos are identified separately through getHomeTeamLogoId and
     * getAwayTeamLogoId.
     */
    String getHomeTeamNameString();

    String getAwayTeamNameString();


    /**
     * @return true if the pregame countdown should be shown, otherwise false.
     */
    boolean getShouldShowPregameCountdown();

    /**
     * If this is true, we don't allow users to go Match Center.
     */
    boolean shouldDisableMatchCenter();

    /**
     * @return the game state
     */
    BoxScoreData.BoxState getState();

    /**
     * @return the venue of the match
     */
    String getVenue();

    List<BoxScoreData.HeadlineButton> getHeadlineButtons();

    String getHeadlineImageUrl();

    List<Delivery> getLastBalls();

    String getHomeTeamLogoId();

    String getAwayTeamLogoId();

    String getMatchResult();

    String getManOfTheMatch();

    /**
     * One URL per broadcaster image. Callers should allow for an empty collection.
     */
    Collection<String> getBroadcasterImageUrls();


    /**
     * @return the cricket box score data.
     */
    CricketBoxScore getCricketBoxScore();
}
