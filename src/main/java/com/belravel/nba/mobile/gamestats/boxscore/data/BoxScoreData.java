/*
 * Builds a game box score model from one parsed XML node, for game stats screens and for the card
 * and cricket views that read it through the interfaces it implements. The constructor does all
 * the work in a single pass: it reads resources, TBA text, teams, logos, state strings, score and
 * stat sections, leaders, several formatted date strings, headline buttons, events, recent games,
 * tickets, starters, injuries, media, sponsor, card data, cricket data, last balls and broadcaster
 * URLs. Nested types (Resource, Event, HeadlineButton) parse their own sub-nodes. Later steps
 * depend on fields set earlier, and the accessors only return stored values without parsing again.
 */
package com.belravel.nba.mobile.gamestats.boxscore.data;

import android.text.TextUtils;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.model.CardData;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.LeaderGraphStatValue;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.GameStatsData;
import com.belravel.nba.mobile.gamestats.boxscore.data.cricket.CricketBoxScore;
import com.belravel.nba.mobile.gamestats.boxscore.data.cricket.Delivery;
import com.belravel.nba.mobile.gamestats.plays.data.SoccerPlay;
import com.belravel.nba.mobile.injury.InjuryPlayer;
import com.belravel.nba.mobile.schedule.data.ScheduleGame;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;
import com.belravel.nba.mobile.ui.CricketDataModel;
import com.belravel.nba.mobile.util.config.Config;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import nz.org.nzcricket.R;

/**
 * The overridden getters serve CricketDataModel and CardDataProvider straight from fields filled
 * by the constructor, and getGameId returns the gameId handed to the superclass.
 */
public class BoxScoreData extends GameStatsData implements CardData.CardDataProvider, CricketDataModel {
	private static final String NODE_TV = "TV";
	private static final String NODE_RADIO = "Radio";
	private static final String NODE_ARENA = "Arena";
	private static final String NODE_CLOCK = "Clock";
	private static final String NODE_WEEK = "Week";
	private static final String NODE_SCORES = "Scoring";
	private static final String NODE_SCORE = "Score";
	private static final String NODE_SCORE_PER = "ScoringPeriod";
	private static final String NODE_PENALTIES = "Penalties";
	private static final String NODE_PENALTY_PER = "PenaltyPeriod";
	private static final String NODE_DETAIL = "GameDetail";
    private static final String NODE_TYPE = "Type";
	private static final String NODE_AWAY = "AwayTeam";
	private static final String NODE_HOME = "HomeTeam";
	private static final String NODE_EVENTS = "Events";
    /**
     * The constructor looks for a child with this name first and falls back to the literal
     * Resources, so reassigning this static field changes where every later instance reads its
     * resources from.
     */
    public static String ResourcesTag = "Resources";
    private static final String NODE_STATS = "Stats";
    private static final String NODE_STAT = "Stat";
    private static final String NODE_STATE = "State";
    private static final String NODE_LIVE_VIDEO = "LiveVideo";
    private static final String NODE_PREVIEW = "Preview";

	private static final long serialVersionUID = -4721337836768728667L;
    public ArrayList<Event> awayGoals;
    public ArrayList<Event> homeGoals;
	public List<BoxScoreStatList> statsSections = new ArrayList<>();
    public List<RecentGame> recentGames = new ArrayList<>();
	public String tBAText = "";
	/**
	 * Keyed by each Resource node's Major attribute; when two nodes share a Major value, the one
	 * read later replaces the earlier entry.
	 */
	public HashMap<String, Resource> resources;
	public boolean disableAutoRefresh, isTBA;
	/**
	 * In the NRL and NBL apps these two hold swapped nodes: awayTeam is parsed from HomeTeam and
	 * homeTeam from AwayTeam.
	 */
	public BoxScoreTeam awayTeam;
	public BoxScoreTeam homeTeam;
    public String home_logo_url;
    public String away_logo_url;
	public boolean isHome;
	public String arena, clock, period;
	public String right_logo_url;
	public String left_logo_url;
	public String deepLinkUrl;
    public boolean hasTickets;
    public String ticketLabel;
    public String ticketUrl;
	public String sport, game_state, sport_label, detail, detail_label, detail_value;
	public String quarter, quarterShortHand, quarterLeague;
    public String scoreboardQuarter;
    public String venueShort;
    public String yardLine;
    public String yardLineNumeric;
    public String down;
	public String downDistance;
    public String week;
	/**
	 * Derived from the State child: "P" gives PREVIEW, "F" gives FINAL, and any other text,
	 * including empty, gives CURRENT.
	 */
	public BoxState box_state;
	public Preview preview;
	public String tv, radio, venue, result;
	public BoxScoreBoxData boxData;
	public ArrayList<BoxScoreScoringPeriod> scoringPeriods;
	public ArrayList<BoxScoreScoringPeriod> penaltyPeriods;
	public String leadersTitle;
    public MediaButton watchButton;
    public MediaButton listenButton;
    public ArrayList<LeaderGraphStatValue> leaders;
	public String timestamp;
    /**
     * Stays null when the Timestamp text fails to parse, because the assignment is the first step
     * inside the try block.
     */
    public Date mGameDateTime;
	/**
	 * When parsing fails, time_formatted and date_formatted are set to empty text, while the two
	 * day-of-week strings and date_formatted_aus are left unassigned.
	 */
	public String time_formatted, date_formatted, date_formatted_dow, date_time_formatted_dow;
	public String date_formatted_aus;
	public ArrayList<HeadlineButton> headlineButtons;
	/**
	 * True only when a HeadlineButtons child exists; the button loop in the constructor runs
	 * either way.
	 */
	public boolean hasXmlButtonSupport;
	/**
	 * Left null when the XML has no Events child, so readers must handle null as well as an empty
	 * list.
	 */
	public ArrayList<Event> events;
    public boolean showPregameCountdown;
	public boolean hideStats;
    public ScheduleGame previousGame;
    public ScheduleGame upcomingGame;
    public String startersHeader;
    public ArrayList<StatisticsPlayer> homeTeamStarters;
    public ArrayList<StatisticsPlayer> awayTeamStarters;
    public ArrayList<InjuryPlayer> injuries;
    public MediaItem featuredMediaItem;
    public LeaderGraphStatValue topScorers;
    public String scheduleHeader;
    public LiveVideoType liveVideoType;
    public String sponsorLabel;
    public String sponsorImageUrl;
    private CardData cardData;
    private CricketBoxScore cricketBoxScore;
    private String description;
    private List<Delivery> lastBalls;
    private String headlineImageUrl;
    private String manOfTheMatch;
    private List<String> broadcasterImageUrls = new ArrayList<>();
    private boolean disableMatchCenter = false;

    @Override
    public CricketBoxScore getCricketBoxScore() {
        return cricketBoxScore;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getVenue() {
        return venue;
    }

    @Override
    public String getHomeTeamNameString() {
        // In the NRL and NBL apps this returns the name read from the AwayTeam node, because of
        // the swap in the constructor.
        return homeTeam.name;
    }

    @Override
    public String getAwayTeamNameString() {
        return awayTeam.name;
    }

    @Override
    public String getAwayTeamLogoId() {
        return awayTeam.logoId;
    }

    @Override
    public String getHomeTeamLogoId() {
        return homeTeam.logoId;
    }

    @Override
    public String getGameState() {
        return game_state;
    }

    @Override
    public List<HeadlineButton> getHeadlineButtons() {
        return headlineButtons;
    }

    @Override
    public String getGameId() {
        return gameId;
    }

    @Override
    public List<Delivery> getLastBalls() {
        return lastBalls;
    }

    /**
     * An inner class, so each instance is tied to the BoxScoreData that built it; its buttons keep
     * the document order of the Button children.
     */
    public class Resource implements java.io.Serializable{
		private static final long serialVersionUID = 9132124456259547395L;
		public String Major;
		public ArrayList<Button> buttons;
		
		public Resource(Node xml){
			this.Major = xml.getAttributeWithName("Major");
            // Presized to the number of Button children so the loop below fills it without
            // growing.
            this.buttons = new ArrayList<Button>(xml.countChildrenWithName("Button"));
            for(Node buttonXml : xml.getChildrenWithName("Button")){
            	this.buttons.add(new Button(buttonXml));
            }
		}
		
		public class Button implements java.io.Serializable{
			
			private static final long serialVersionUID = 3360825948108853252L;
			
			public String Title;
			public String URL;
			public boolean Selected;
            public String Type;

			public Button(Node xml) {
				this.Title = xml.getAttributeWithName("Title");
				this.URL = xml.getAttributeWithName("URL");
				this.Selected = xml.getBooleanAttributeWithName("Selected");
                this.Type = xml.getAttributeWithName("Type");
			}
		}

    }

	public enum BoxState implements java.io.Serializable{
		PREVIEW, CURRENT, FINAL;
		/**
		 * Only the exact single letters P and F are recognised; lower case "p" falls through to
		 * CURRENT.
		 */
		public static BoxState fromString(String text) {
	        if ("P".equals(text)) {
	        	return BoxState.PREVIEW;
	        } else if ("F".equals(text)) {
	        	return BoxState.FINAL;
	        }
	        return BoxState.CURRENT;
	    }
	}

	@Override
	public BoxState getState() {
		return box_state;
	}

	/**
	 * Time, type description and description are read as raw attribute text; type is the only
	 * parsed field.
	 */
	public static class Event implements Serializable {
		private static final long serialVersionUID = -8804416898818302127L;
		String time;
		String typeDescription;
		String description;
		SoccerPlay.PlayType type;

		public Event(Node nodeXml) {
			time = nodeXml.getAttributeWithName("Time");
			typeDescription = nodeXml.getAttributeWithName("TypeDescription");
			description = nodeXml.getAttributeWithName("Description");
			// Enum valueOf needs an exact constant name. An unknown, differently cased or missing
			// ("") Type leaves type null, and the rest of the box score is still read.
			try {
				type = SoccerPlay.PlayType.valueOf(nodeXml.getAttributeWithName("Type"));
			} catch (IllegalArgumentException unknownType) {
				type = null;
			}
		}
	}

    /**
     * Built from child elements rather than attributes, unlike Resource.Button, which reads
     * attributes of the same name.
     */
    public static class HeadlineButton implements java.io.Serializable{

        private static final long serialVersionUID = -48789401940601039L;

        public Type type;
        public String title;
        public String ImageURL;
        public String backgroundColor;
        public String textColor;
        public YCUrl ycUrl;
        public LinkType linkType;

        public String getButtonBGColor() {
            return backgroundColor;
        }

        public String getButtonTextColor() {
            return textColor;
        }

        public HeadlineButton(Node xml) {
            this.type = Type.fromString(xml.getTextForChild("Type"));
            this.title = xml.getTextForChild("Title");
            // An upper-case URL child wins over Url; when neither exists, ycUrl is still created
            // from empty text, so ycUrl is never null here.
            if (xml.hasChildWithName("URL")) {
                this.ycUrl = new YCUrl(xml.getTextForChild("URL"));
            } else if (xml.hasChildWithName("Url")) {
                this.ycUrl = new YCUrl(xml.getTextForChild("Url"));
            } else {
                this.ycUrl = new YCUrl("");
            }
            this.ImageURL =xml.getTextForChild("ImageURL");
            this.linkType = LinkType.fromString(xml.getTextForChild("LinkType"));
            this.backgroundColor = xml.getTextForChild("BackgroundColor");
            this.textColor = xml.getTextForChild("TextColor");
        }

		/**
		 * Matching ignores case, so "radio" gives RADIO, and any unrecognised text falls back to
		 * DEFAULT; text must not be null, since equalsIgnoreCase is called on it.
		 */
		public enum Type {
			DEFAULT, RADIO, IMAGE;
			public static Type fromString(String text) {
		        if (text.equalsIgnoreCase("DEFAULT")) {
		        	return Type.DEFAULT;
		        }
		        if (text.equalsIgnoreCase("RADIO")) {
		        	return Type.RADIO;
		        }
		        if (text.equalsIgnoreCase("IMAGE")) {
		        	return Type.IMAGE;
		        }
		        return Type.DEFAULT;
		    }
		}
	}

    public enum LinkType{
        TICKET, DEFAULT;
        /**
         * Unlike HeadlineButton.Type, this match is case-sensitive: only exactly "TICKETS" gives
         * TICKET, so "Tickets" gives DEFAULT; a null text would throw from the string switch.
         */
        public static LinkType fromString(String text) {
            switch (text) {
                case "TICKETS":
                    return TICKET;
                default:
                    return DEFAULT;
            }
        }
    }

	/**
	 * Takes the game id from the Id child's text and delegates all parsing to the two-argument
	 * constructor.
	 */
	public BoxScoreData(Node xml) {
		this(xml, xml.getTextForChild("Id"));
	}

	/**
	 * Many later steps read fields set earlier, such as team names for boxData and box_state
	 * before BoxScoreBoxData, so the order of statements here matters.
	 */
	public BoxScoreData(Node xml, String gameId) {
        super(gameId);
		Node resourceRoot = xml.hasChildWithName(ResourcesTag) ? xml.getChildWithName(ResourcesTag) : xml.getChildWithName("Resources");
        this.resources = new HashMap<String, Resource>(resourceRoot.countChildrenWithName("Resource"));
        for(Node res : resourceRoot.getChildrenWithName("Resource")){
            this.resources.put(res.getAttributeWithName("Major"), new Resource(res));
        }
		this.disableAutoRefresh = xml.getBooleanChildWithName("DisableAutoRefresh");
        this.isTBA = xml.getBooleanChildWithName("IsTBA");
        // The TBA text is read only when IsTBA is true; blank XML text is replaced by the
        // localized tba string resource.
        if(this.isTBA){
        	this.tBAText = xml.getTextForChild("TBAText");
        	if(this.tBAText.equalsIgnoreCase("")){
        		this.tBAText = BaseApplication.getInstance().getResources().getString(R.string.tba);
        	}
        }
        this.homeTeam = new BoxScoreTeam(xml.getChildWithName(NODE_HOME));
        this.awayTeam = new BoxScoreTeam(xml.getChildWithName(NODE_AWAY));
        // This branch decides the final team fields; NRL and NBL swap them, so for a home side A
        // and away side B, homeTeam.name becomes B and awayTeam.name becomes A.
        if (Config.isNRLApp() || Config.isNBLApp() ) {
            this.awayTeam = new BoxScoreTeam(xml.getChildWithName(NODE_HOME));
            this.homeTeam = new BoxScoreTeam(xml.getChildWithName(NODE_AWAY));
        } else {
            this.awayTeam = new BoxScoreTeam(xml.getChildWithName(NODE_AWAY));
            this.homeTeam = new BoxScoreTeam(xml.getChildWithName(NODE_HOME));
        }
        // These follow the XML element names and are not swapped, so in the NRL and NBL apps
        // home_logo_url belongs to the team stored in awayTeam.
        this.home_logo_url = xml.getChildWithName(NODE_HOME).getAttributeWithName("LogoUrl");
        this.away_logo_url = xml.getChildWithName(NODE_AWAY).getAttributeWithName("LogoUrl");
        this.isHome = xml.getBooleanChildWithName("IsHome");

	    // NRL and NBL show the home team on the left, otherwise the away team is on the left
	    if (Config.isNRLApp() || Config.isNBLApp() ) {
		    this.left_logo_url = xml.getChildWithName(NODE_HOME).getAttributeWithName("LogoUrl");
		    this.right_logo_url = xml.getChildWithName(NODE_AWAY).getAttributeWithName("LogoUrl");
	    } else {
		    this.left_logo_url = xml.getChildWithName(NODE_AWAY).getAttributeWithName("LogoUrl");
		    this.right_logo_url = xml.getChildWithName(NODE_HOME).getAttributeWithName("LogoUrl");
	    }

        this.arena = xml.getTextForChild(NODE_ARENA);
        // NBL feeds take the arena from Venue instead of Arena, so there arena and venue hold the
        // same text.
        if (Config.isNBLApp()){
            this.arena = xml.getTextForChild("Venue");
        }
        this.clock = xml.getTextForChild(NODE_CLOCK);
        this.period = xml.getTextForChild("Period");
        // Both fields receive the same Sport text.
        this.sport_label = this.sport = xml.getTextForChild("Sport");
        this.detail = xml.getTextForChild(NODE_DETAIL);
        this.detail_label = xml.getChildWithName(NODE_DETAIL).getAttributeWithName("Label");
        this.detail_value = xml.getChildWithName(NODE_DETAIL).getAttributeWithName("Value");
        this.quarter = xml.getTextForChild("Quarter");
        this.scoreboardQuarter = xml.getTextForChild("ScoreboardQuarter");
        this.quarterShortHand = xml.getTextForChild("QuarterShorthand");
        // Feeds use two spellings of this element; the lower-case-h form is tried only when the
        // first gives empty or null text.
        if (TextUtils.isEmpty(quarterShortHand)) {
            quarterShortHand = xml.getTextForChild("QuarterShortHand");
        }
        this.quarterLeague = xml.getTextForChild("QuarterLeague");
        this.venue = xml.getTextForChild("Venue");
        this.venueShort = xml.getTextForChild("VenueShort");
        this.week = xml.getTextForChild(NODE_WEEK);
        this.deepLinkUrl = xml.getTextForChild("DeepLinkURL");
        this.box_state = BoxState.fromString(xml.getTextForChild(NODE_STATE));
        this.game_state = xml.getTextForChild("GameState");
	    this.result = xml.getTextForChild("Result");
	    this.preview = new Preview(xml.getChildWithName(NODE_PREVIEW));
        this.tv = xml.getTextForChild(NODE_TV);
        this.radio = xml.getTextForChild(NODE_RADIO);
        this.down = xml.getTextForChild("Down");
        this.downDistance = xml.getTextForChild("DownDistance");
        this.yardLine = xml.getTextForChild("Yardline");
        this.yardLineNumeric = xml.getTextForChild("YardlineNumeric");

        // Receives the team names and tri-codes after any NRL or NBL swap, and box_state must
        // already be parsed because it is passed in.
        this.boxData = new BoxScoreBoxData(xml.getChildWithName(NODE_SCORE),
                this.homeTeam.name,
                this.awayTeam.name,
                this.box_state,
                this.homeTeam.triCode, this.awayTeam.triCode);
        this.statsSections = new ArrayList<BoxScoreStatList>();
        for(Node statsXml : xml.getChildrenWithName(NODE_STATS)){
        	this.statsSections.add(new BoxScoreStatList(statsXml));
        }
        Node scores = xml.getChildWithName(NODE_SCORES);
        this.scoringPeriods = new ArrayList<BoxScoreScoringPeriod>();
        for(Node scoreXml : scores.getChildrenWithName(NODE_SCORE_PER)){
        	this.scoringPeriods.add(new BoxScoreScoringPeriod(scoreXml));
        }
        Node penalties = xml.getChildWithName(NODE_PENALTIES);
        this.penaltyPeriods = new ArrayList<BoxScoreScoringPeriod>();
        for(Node penaltyXml : penalties.getChildrenWithName(NODE_PENALTY_PER)){
        	this.penaltyPeriods.add(new BoxScoreScoringPeriod(penaltyXml));
        }
        Node leaders = xml.getChildWithName("Leaders");
        this.leadersTitle = leaders.getAttributeWithName("Title");
        // Only Category0 through Category3 are looked at; a missing category is skipped below, so
        // with Category0 and Category2 present, leaders holds two entries and index 1 is
        // Category2.
        Node cat0 = leaders.hasChildWithName("Category0") ?
                leaders.getChildWithName("Category0") : null;
        Node cat1 = leaders.hasChildWithName("Category1") ?
                leaders.getChildWithName("Category1") : null;
        Node cat2 = leaders.hasChildWithName("Category2") ?
                leaders.getChildWithName("Category2") : null;
        Node cat3 = leaders.hasChildWithName("Category3") ?
                leaders.getChildWithName("Category3") : null;

        if(xml.hasChildWithName("WatchButton")) {
            this.watchButton = new MediaButton(xml.getChildWithName("WatchButton"));
        }
        if(xml.hasChildWithName("ListenButton")) {
            this.listenButton = new MediaButton(xml.getChildWithName("ListenButton"));
        }
        this.leaders = new ArrayList<LeaderGraphStatValue>();
        if(cat0 != null){
        	this.leaders.add(new LeaderGraphStatValue(cat0));
        }
        if(cat1 != null){
        	this.leaders.add(new LeaderGraphStatValue(cat1));
        }
        if(cat2 != null){
        	this.leaders.add(new LeaderGraphStatValue(cat2));
        }
        if(cat3 != null){
        	this.leaders.add(new LeaderGraphStatValue(cat3));
        }
        this.timestamp = xml.getTextForChild("Timestamp");
        DLog.v("NBATablet", "Timestamp: "+this.timestamp);
        // All date strings come from one parse of Timestamp; a ParseException at any step jumps to
        // the catch and leaves the later strings unset.
        try {
            mGameDateTime = DateFormatter.parseIso8601(timestamp);
            time_formatted = DateFormatter.formatTime(mGameDateTime, true);
            this.date_formatted = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_HEADLINE);
	        this.date_formatted_aus = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_MONTH_SHORT_NO_YEAR_AUS);
	        if( Config.isAFLApp() ) {
                this.date_formatted_dow = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_DOW_SHORT_NO_YEAR_AUS);
		        this.date_time_formatted_dow = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR_AUS);
		        // The AFL day and time format can produce "a.m." or "p.m."; these two replacements
		        // turn something like "Sat 7:30 p.m." into "Sat 7:30 PM".
		        this.date_time_formatted_dow = date_time_formatted_dow.replace("a.m.", "AM");
		        this.date_time_formatted_dow = date_time_formatted_dow.replace("p.m.", "PM");
	        } else {
                this.date_time_formatted_dow = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR);
		        this.date_formatted_dow = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_DOW_SHORT_NO_YEAR);
	        }

        } catch(ParseException e) {
			this.time_formatted = "";
            this.date_formatted = "";
        }

        // Runs after the date block, so a TBA game shows the TBA text as its time even when the
        // timestamp parsed.
        if (this.isTBA){
        	this.time_formatted = tBAText;
        }

		// Radio button xml
        this.headlineButtons = new ArrayList<HeadlineButton>();
	    this.hasXmlButtonSupport = xml.hasChildWithName("HeadlineButtons");
	    DLog.v("Radio", "Box scores have headline button xml: "+hasXmlButtonSupport);
	    for(Node buttonXml : xml.getChildWithName("HeadlineButtons").getChildrenWithName("Button")){
		    headlineButtons.add(new HeadlineButton(buttonXml));
	    }
		// Events are optional: the list exists only when the node does, unlike the headline
		// button, recent game and starter lists, which are always created.
		if (xml.hasChildWithName(NODE_EVENTS)) {
			Node eventRoot = xml.getChildWithName(NODE_EVENTS);
			this.events = new ArrayList<Event>(eventRoot.countChildrenWithName("Event"));
			for (Node eventXml : eventRoot.getChildrenWithName("Event")) {
				events.add(new Event(eventXml));
			}
		}
        for (Node gameXml : xml.getChildWithName("RecentGames").getChildrenWithName("RecentGame")) {
            recentGames.add(new RecentGame(gameXml));
        }

        this.showPregameCountdown = xml.getBooleanChildWithName("ShowPregameCountdown");
        // Without a Tickets child, hasTickets stays false and the label and URL stay null.
        if (xml.hasChildWithName("Tickets")) {
            Node ticketNode = xml.getChildWithName("Tickets");
            this.hasTickets = ticketNode.getBooleanAttributeWithName("HasLink");
            this.ticketLabel = ticketNode.getAttributeWithName("Label");
            this.ticketUrl = ticketNode.getTextForChild("YCUrl");
        }

		this.hideStats = xml.getBooleanChildWithName("HideStats");
		this.previousGame = new ScheduleGame(xml.getChildWithName("PreviousMatchupGame"));
		this.upcomingGame = new ScheduleGame(xml.getChildWithName("UpcomingGame"));

		Node startersXml = xml.getChildWithName("Starters");
		this.startersHeader = startersXml.getAttributeWithName("Title");
		this.homeTeamStarters = new ArrayList<>();
		// Starters follow the XML names HomeTeam and AwayTeam directly and ignore the NRL and NBL
		// swap used for the team fields.
		for (Node playerXml : startersXml.getChildWithName("HomeTeam").getChildWithName("Players").getChildrenWithName("Player")) {
			this.homeTeamStarters.add(new StatisticsPlayer(playerXml));
		}
		this.awayTeamStarters = new ArrayList<>();
		for (Node playerXml : startersXml.getChildWithName("AwayTeam").getChildWithName("Players").getChildrenWithName("Player")) {
			this.awayTeamStarters.add(new StatisticsPlayer(playerXml));
		}
        this.injuries = new ArrayList<>();
        for (Node playerXml : xml.getChildWithName("Injuries").getChildrenWithName("Injury")) {
            this.injuries.add(new InjuryPlayer(playerXml));
        }

        this.featuredMediaItem = new MediaItem(xml.getChildWithName("FeaturedMediaItem"));
        this.topScorers = new LeaderGraphStatValue(xml.getChildWithName("TopScorers"));
        this.scheduleHeader = xml.getTextForChild("ScheduleHeader");
        // The live video type comes from the Type attribute of the LiveVideo element, not from its
        // text.
        this.liveVideoType = LiveVideoType.fromString(xml.getChildWithName(NODE_LIVE_VIDEO).getAttributeWithName(NODE_TYPE));
        this.sponsorLabel = xml.getChildWithName("Sponsor").getTextForChild("Label");
        this.sponsorImageUrl = xml.getChildWithName("Sponsor").getTextForChild("ImageUrl");
        this.cardData = new CardData(xml.getChildWithName("CardData"));
        // Parses the same Score node already given to BoxScoreBoxData, this time as cricket
        // innings data.
        this.cricketBoxScore = new CricketBoxScore(xml.getChildWithName(NODE_SCORE));
        this.description = xml.getTextForChild("Description");
        this.lastBalls = new ArrayList<>();
        // Each Ball child becomes a Delivery, in document order, and is exposed through
        // getLastBalls.
        for (Node lastBallNode : xml.getChildWithName("LastBalls").getChildrenWithName("Ball")) {
            this.lastBalls.add(new Delivery(lastBallNode));
        }

        this.headlineImageUrl = xml.getTextForChild("HeadlineImageUrl");
        this.manOfTheMatch = xml.getTextForChild("ManOfTheMatch");
        Node broadcasterUrls = xml.getChildWithName("BroadcasterUrls");
        for (Node urlNode : broadcasterUrls.getChildrenWithName("Url")) {
            // Appends each Url child's raw text in document order to the list created with the
            // field.
            broadcasterImageUrls.add(urlNode.text);
        }
        // Note the element spelling DisableMatchcentre; the flag is exposed through
        // shouldDisableMatchCenter.
        disableMatchCenter = xml.getBooleanChildWithName("DisableMatchcentre");
	}


    public String getHeadlineImageUrl(){return headlineImageUrl;}
	/**
	 * Joins the two strings with a comma, for example "Sat 12 Mar, 7:30 PM"; after a failed
	 * timestamp parse on a TBA game it gives ", " followed by the TBA text.
	 */
	public String getFormattedDateTime() { return date_formatted + ", " + time_formatted; }

    public Date getGameDateTime(){return mGameDateTime;}

	public boolean getShouldShowPregameCountdown() { return showPregameCountdown; }

	public String getManOfTheMatch(){return manOfTheMatch;}

    public String getMatchResult(){
        return result;
    }

    public List<String> getBroadcasterImageUrls() {return broadcasterImageUrls;}

    public boolean shouldDisableMatchCenter() { return disableMatchCenter;}

    @Override
    public CardData getCardData() {
        return cardData;
    }

}
