/*
 * Holds one game from the scores feed, or an inline ad slot, and serves it through the recycler
 * item and cricket data interfaces. The Node constructor reads everything up front: the id and TBA
 * text, media, state, text fields, and a timestamp parsed into a Date, a calendar and formatted
 * strings. It also reads the teams from either of two element layouts, the buttons, the tickets,
 * the cricket score and the recent deliveries. The getters return those stored values, and some
 * return a fixed null, false or empty string. The ad constructor sets only ad and isInlineAd, so
 * every game field stays at its default, and the ad getters read ad, which stays null on parsed
 * games.
 */
package com.belravel.nba.mobile.gamestats.scores;

import android.text.TextUtils;

import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.data.Team;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.boxscore.data.cricket.CricketBoxScore;
import com.belravel.nba.mobile.gamestats.boxscore.data.cricket.Delivery;
import com.belravel.nba.mobile.home.recycler.ScoresRecyclerViewAdapter;
import com.belravel.nba.mobile.ui.CricketDataModel;
import com.belravel.nba.mobile.util.config.Config;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import nz.org.nzcricket.R;

public class ScoresGame implements ScoresRecyclerViewAdapter.Item, Serializable, CricketDataModel {
    /**
     * Names of the attribute and elements read from the game's XML element.
     */
    private static final String ATTR_ID = "Id";

    private static final String NODE_HOME = "HomeTeam";
    private static final String NODE_AWAY = "AwayTeam";
    private static final String NODE_LINE1 = "Line1";
    private static final String NODE_LINE2 = "Line2";

    /**
     * Generated serial ID
     */
    private static final long serialVersionUID = -1645593220660644186L;


    /**
     * Returns the same value as getGameId.
     */
    @Override
    public String getId() {
        return game_id;
    }

    @Override
    public boolean isInlineAd() {
        return isInlineAd;
    }

    /**
     * Game state enum
     */
    public enum GameState {
        PREVIEW,
        CURRENT,
        FINAL;

        public static GameState fromString(String s) {
            if (s.equals("P")) {
                return PREVIEW;
            } else if (s.equals("F")) {
                return FINAL;
            } else {
                return CURRENT;
            }
        }
    }

    /**
     * game ID
     */
    public String game_id;

    /**
     * game state
     */
    public String state_string;
    public String period;
    public String clock;
    public GregorianCalendar timestamp_cal;
    public String timestamp;
    public boolean isTBA;
    /**
     * Stays empty unless the game is TBA, in which case it replaces the formatted time.
     */
    public String tBAText = "";
    public boolean disableMatchCentre;

    /**
     * Date formatted string
     */
    public String date_formatted;

    /**
     * Game state
     */
    public GameState state;
    public String gameState;

    public AdsData.Ad ad;
    public boolean isInlineAd;

    /**
     * home team info
     */
    public Team home_team;

    /**
     * away team info
     */
    public Team away_team;

    /**
     * time formatted string
     */
    public String time_formatted;

    /**
     * Date
     */
    public Date gametimeFormatted;

    /**
     * boxscore state
     */
    private BoxScoreData.BoxState box_state;

    /**
     * list of buttons
     */
    public List<BoxScoreData.HeadlineButton> buttons;

    /**
     * list of game buttons
     */
    public List<BoxScoreData.HeadlineButton> gameButtons;
    public String description;
    public String motm;
    public String result;

    public ArrayList<MediaItem> gameMedia;
    public AdsData.GameSponsor sponsor;

    /**
     * Replaced with a fresh list by the Node constructor, so the initial list matters only for ad
     * instances.
     */
    public List<String> broadcasterImageUrls = new ArrayList<>();

    /**
     * True only when a Buttons element has at least one Button child. The GameButtons list does
     * not affect this flag.
     */
    private boolean hasButtons;
    private boolean hasTickets;
    private String ticketsUrl;
    private String ticketsLabel;
    public String venue;
    public String venueCity;
    private CricketBoxScore cricketBoxScore;
    private List<Delivery> lastBalls;
    private String headlineImageUrl;
    private String manOfTheMatch;
    private boolean showPregameCountdown;


    /**
     * Builds an ad row. Teams, buttons and state stay null, so this object is only useful through
     * the ad getters and isInlineAd.
     */
    public ScoresGame(AdsData.Ad ad, boolean isInlineAd) {
        this.ad = ad;
        this.isInlineAd = isInlineAd;
    }

    public ScoresGame(Node scoresGameNode) {
        game_id = scoresGameNode.getAttributeWithName(ATTR_ID);

        // get tba, string in case it's wanting to be manually implemented
        isTBA = scoresGameNode.getBooleanChildWithName("IsTBA");
        if (isTBA) {
            tBAText = scoresGameNode.getTextForChild("TBAText");
            // An empty TBAText falls back to the app's localized TBA string.
            if (tBAText.equalsIgnoreCase(""))
                tBAText = BaseApplication.getInstance().getResources().getString(R.string.tba);
        }

        disableMatchCentre = scoresGameNode.getBooleanChildWithName("DisableMatchcentre");

        //media carousel if we have one
        gameMedia = new ArrayList<MediaItem>();
        // Media is read only when GameMedia exists, so the list is empty rather than null when it
        // is missing.
        if (scoresGameNode.hasChildWithName("GameMedia")) {
            Node mediaNode = scoresGameNode.getChildWithName("GameMedia");

            List<Node> mediaItemList = mediaNode.getChildrenWithName("Item");

            for (Node mediaItemNode : mediaItemList) {
                gameMedia.add(new MediaItem(mediaItemNode));
            }
        }

        // get game state
        String state = scoresGameNode.getTextForChild("State");
        // Two elements are read here: State is the short code that drives the enum (and box_state
        // further down), while GameState is kept as the display text returned by getGameState.
        this.state = GameState.fromString(state);
        state_string = scoresGameNode.getTextForChild("GameState");
        period = scoresGameNode.getTextForChild("Period");
        clock = scoresGameNode.getTextForChild("Clock");

        //description
        description = scoresGameNode.getTextForChild("Description");

        //MOTM
        motm = scoresGameNode.getTextForChild("ManOfTheMatch");
        //Result
        result = scoresGameNode.getTextForChild("Result");

        //broadcaster images
        broadcasterImageUrls = new ArrayList<>();
        Node broadcasterUrlsNode = scoresGameNode.getChildWithName("BroadcasterUrls");
        // Adds the text of each Url child, in feed order.
        for (Node broadcasterUrlNode : broadcasterUrlsNode.getChildrenWithName("Url")) {
            broadcasterImageUrls.add(broadcasterUrlNode.text);
        }

        //venue 
        venue = scoresGameNode.getTextForChild("Venue");
        venueCity = scoresGameNode.getTextForChild("VenueCity");

        // get date formatted string
        if (Config.isBigEastApp()) {
            timestamp = scoresGameNode.getChildWithName("Date").getAttributeWithName("Timestamp");
            if (timestamp.equals("")) {
                timestamp = scoresGameNode.getTextForChild("Timestamp");
            }
        } else {
            timestamp = scoresGameNode.getTextForChild("Timestamp");
        }

        // If parsing fails, gametimeFormatted stays null and the error is only printed, so
        // getGameDateTime can return null.
        try {
            gametimeFormatted = DateFormatter.parseIso8601(timestamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Parses a second time so that a failure blanks both formatted strings and leaves
        // timestamp_cal null.
        try {
            Date d = DateFormatter.parseIso8601(timestamp);
            timestamp_cal = new GregorianCalendar();
            timestamp_cal.setTime(d);
            time_formatted = DateFormatter.formatTime(d, true);
            date_formatted = DateFormatter.formatDate(d, DateFormatter.DATE_FORMATTER_HEADLINE);
        } catch (ParseException e) {
            time_formatted = "";
            date_formatted = "";
        }

        // Runs after the date parse, so TBA text always replaces the time, even when the timestamp
        // was valid.
        if (isTBA)
            time_formatted = tBAText;

        // get team info
        if (scoresGameNode.hasChildWithName("Team") && scoresGameNode.hasChildWithName("Opponent")) {
            home_team = new Team(scoresGameNode.getChildWithName("Team"));
            away_team = new Team(scoresGameNode.getChildWithName("Opponent"));

            //set scores
            home_team.score = scoresGameNode.getAttributeWithName("HomeScore");
            away_team.score = scoresGameNode.getAttributeWithName("AwayScore");
        } else { //otherwise the feed uses HomeTeam and AwayTeam
            home_team = new Team(scoresGameNode.getChildWithName(NODE_HOME));
            away_team = new Team(scoresGameNode.getChildWithName(NODE_AWAY));
        }

        // GameButtons become the headline buttons returned by getHeadlineButtons, and the list is
        // empty when the element has no Button children.
        gameButtons = new ArrayList<>();
        Node game_buttons_node = scoresGameNode.getChildWithName("GameButtons");
        if (game_buttons_node != null && game_buttons_node.hasChildWithName("Button")) {
            for (Node button_node : game_buttons_node.getChildrenWithName("Button")) {
                gameButtons.add(new BoxScoreData.HeadlineButton(button_node));
            }
            DLog.v("Added " + gameButtons.size() + " game buttons");
        }

        // parse out button uris
        buttons = new ArrayList<BoxScoreData.HeadlineButton>();
        Node buttonsNode = scoresGameNode.getChildWithName("Buttons");
        if (buttonsNode != null && buttonsNode.hasChildWithName("Button")) {
            for (Node buttonNode : buttonsNode.getChildrenWithName("Button")) {
                buttons.add(new BoxScoreData.HeadlineButton(buttonNode));
            }
            DLog.v("Added " + buttons.size() + " buttons");
            hasButtons = true;
        }

        Node ticketsNode = scoresGameNode.getChildWithName("Tickets");
        // The HasLink flag and the Link text are both kept, because hasTicketsLink needs both of
        // them.
        hasTickets = ticketsNode.getBooleanAttributeWithName("HasLink");
        ticketsLabel = ticketsNode.getAttributeWithName("Label");
        ticketsUrl = ticketsNode.getTextForChild("Link");


        cricketBoxScore = new CricketBoxScore(scoresGameNode.getChildWithName("Score"));

        lastBalls = new ArrayList<>();
        Node lastBallsNode = scoresGameNode.getChildWithName("LastBalls");
        for (Node ballNode : lastBallsNode.getChildrenWithName("Ball")) {
            lastBalls.add(new Delivery(ballNode));
        }
        headlineImageUrl = scoresGameNode.getTextForChild("HeadlineImageUrl");
        // Reads the same element as motm, so both fields hold the same text.
        manOfTheMatch = scoresGameNode.getTextForChild("ManOfTheMatch");

        showPregameCountdown = scoresGameNode.getBooleanChildWithName("ShowPregameCountdown");
        // Parses the same State text as the enum above, but into the box score state returned by
        // getState.
        box_state = BoxScoreData.BoxState.fromString(scoresGameNode.getTextForChild("State"));
    }

    @Override
    public boolean hasTicketsLink() {
        // Both conditions are needed: a link flagged true but with an empty URL reports no link.
        return hasTickets && !TextUtils.isEmpty(ticketsUrl);
    }

    @Override
    public String getTicketsLabel() {
        return ticketsLabel;
    }

    @Override
    public String getTicketsUrl() {
        return ticketsUrl;
    }

    @Override
    public boolean hasButtons() {
        return hasButtons;
    }

    @Override
    public String getButtonIcon() {

        // Only the first button is used, and an empty list gives null.
        if (buttons.size() > 0 && buttons.get(0) != null) {
            return buttons.get(0).ImageURL;
        }
        return null;
    }

    @Override
    public String getButtonUrl() {
        if (buttons.size() > 0 && buttons.get(0) != null) {
            return buttons.get(0).ycUrl.toStringUrl();
        }
        return null;
    }

    @Override
    public String getButtonLabel() {
        if (buttons.size() > 0 && buttons.get(0) != null) {
            return buttons.get(0).title;

        }
        return null;
    }

    @Override
    public String getAdImageUrl() {
        // The ad getters read ad, which only the ad constructor sets.
        return ad.image_url;
    }

    @Override
    public String getAdUrl() {
        return ad.clickthrough_url;
    }

    @Override
    public String getAdTitle() {
        return ad.title;
    }

    @Override
    public String getAdId() {
        return ad.id;
    }

    @Override
    public ArrayList<MediaItem> getMediaItems() {
        return gameMedia;
    }

    @Override
    public String getHomeTricode() {
        return home_team.triCode;
    }

    @Override
    public String getAwayTricode() {
        return away_team.triCode;
    }

    @Override
    public String getHomeScore() {
        return home_team.score;
    }

    @Override
    public String getAwayScore() {
        return away_team.score;
    }

    @Override
    public boolean isCurrentGame() {
        // For parsed games exactly one of these three checks is true. For ad instances state is
        // null, so all three are false.
        return this.state == GameState.CURRENT;
    }

    @Override
    public boolean isGamePreview() {
        return this.state == GameState.PREVIEW;
    }

    @Override
    public boolean isGameFinal() {
        return this.state == GameState.FINAL;
    }

    @Override
    public String getGameState() {
        // Returns the GameState display text, not the enum.
        return state_string;
    }

    @Override
    public List<BoxScoreData.HeadlineButton> getHeadlineButtons() {
        return gameButtons;
    }

    @Override
    public String getGameId() {
        return game_id;
    }

    @Override
    public boolean shouldDisableMatchCenter() {
        return disableMatchCentre;
    }

    @Override
    public String getHomeTeamNameString() {
        return home_team.name;
    }

    @Override
    public String getAwayTeamNameString() {
        return away_team.name;
    }

    @Override
    public String getAwayTeamLogoId() {
        return away_team.logoId;
    }

    @Override
    public String getHomeTeamLogoId() {
        return home_team.logoId;
    }

    @Override
    public String getGameTime() {
        return time_formatted;
    }

    @Override
    public String getGameDate() {
        return date_formatted;
    }

    @Override
    public String getVenue() {
        return venue;
    }

    @Override
    public String getVenueCity() {
        return venueCity;
    }

    @Override
    public String getHomeTeamRecord() {
        return home_team.record;
    }

    @Override
    public String getAwayTeamRecord() {
        return away_team.record;
    }

    @Override
    public void setSponsor(AdsData.GameSponsor s){
        this.sponsor = s;
    }

    @Override
    public AdsData.GameSponsor getSponsor(){
        return this.sponsor;
    }

    @Override
    public CricketBoxScore getCricketBoxScore() {
        return cricketBoxScore;
    }

    @Override
    public List<Delivery> getLastBalls() {
        return lastBalls;
    }

    @Override
    public String getDescription()
    {
        return description;
    }

    /**
     * These score-detail and ladder getters always return null for this feed.
     */
    @Override
    public String getAwayScoreDetail() {
        return null;
    }

    @Override
    public String getAwayLadderPosition() {
        return null;
    }

    @Override
    public String getHomeScoreDetail() {
        return null;
    }

    @Override
    public String getHomeLadderPosition() {
        return null;
    }

    @Override
    public Object getObject() {
        return this;
    }

    /**
     * Always null here, while getMatchResult returns the parsed Result text.
     */
    @Override
    public String getResult() {
        return null;
    }

    @Override
    public String getRoundText() {
        return null;
    }

    @Override
    public String getTVInfo() {
        // Always an empty string.
        return "";
    }

    @Override
    public boolean isBye() {
        return false;
    }

    @Override
    public BoxScoreData.BoxState getState() {
        return box_state;
    }
    @Override
    public String getHeadlineImageUrl() {
        return headlineImageUrl;
    }

    @Override
    public String getFormattedDateTime()
    {
        // Joins date and time, for example a TBA game shows the date followed by ", " and the TBA
        // text. If parsing failed and the game is not TBA, the result is just ", ".
        return date_formatted + ", " + time_formatted;
    }

    @Override
    public Date getGameDateTime() {
        // Null when the timestamp could not be parsed.
        return gametimeFormatted;
    }

    @Override
    public boolean getShouldShowPregameCountdown() {
        return showPregameCountdown;
    }

    @Override
    public Collection<String> getBroadcasterImageUrls() {
        // Returns the live list itself, not a copy.
        return broadcasterImageUrls;
    }

    @Override
    public String getManOfTheMatch() {
        return manOfTheMatch;
    }

    @Override
    public String getMatchResult() {
        return result;
    }
}
