/*
 * Builds and binds the cards that show a cricket game: a preview card before play, a live card
 * during play, a final card afterward, and an ad card. getView creates and binds one standalone
 * view straight from the model's state. getItemViewType and getViewHolder work as a pair for a
 * RecyclerView adapter: the type id chosen from the model selects the holder class, and each
 * holder's bind sets the card's click action, fills its view through the shared bind methods, and
 * then sets up the headline buttons. The two live holders share CurrentView and bindCurrentView
 * and differ only in the flag their view is created with.
 */
package com.belravel.nba.mobile.ui.gameui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.data.cricket.Delivery;
import com.belravel.nba.mobile.gamestats.boxscore.data.cricket.TeamScore;
import com.belravel.nba.mobile.ui.CricketDataModel;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;

import java.util.List;

import nz.org.nzcricket.R;

/**
 * Methods for creating & binding landing page views for a cricket game
 */
public class GameViewCreator
{

    /**
     * Logo edge length in dp, converted to pixels for each logo, so every broadcaster logo is a 32
     * dp square.
     */
    private static final int BROADCASTER_LOGO_SIZE_DP = 32;
    /**
     * Number of ball widths the last-balls scroller is sized to; with a 40 px ball_size the
     * scroller would be 240 px wide, and any further deliveries are reached by scrolling.
     */
    private static final int SCROLL_VIEW_BALLS        = 6;
    /**
     * Milliseconds for one fade pass of the next-ball pulse; with reverse repeat it fades in over
     * 1000 ms and then out over 1000 ms.
     */
    private static final long BALL_ANIMATION_DURATION = 1000;


    /**
     * Initialize & bind a view representing the game state
     */
    public static View getView(Context context, CricketDataModel data)
    {
        // Only PREVIEW, FINAL and CURRENT are handled here; any other state falls through to the
        // exception below.
        switch (data.getState())
        {
            case PREVIEW:
                // MATCH_PARENT lets the standalone card fill its parent, whereas list cards take
                // fixed heights from dimension resources.
                return bindPreviewView(createPreviewView(context, ViewGroup.LayoutParams.MATCH_PARENT), data);
            case FINAL:
                return bindFinalView(createFinalView(context, ViewGroup.LayoutParams.MATCH_PARENT), data);
            case CURRENT:
                // Which team is batting only decides the view variant that is created; both
                // variants are filled by the same bindCurrentView.
                if (data.getCricketBoxScore().getHomeTeamScore().isBatting())
                {
                    return bindCurrentView(createHomeTeamBattingView(context, ViewGroup.LayoutParams.MATCH_PARENT), data);
                }
                else
                {
                    return bindCurrentView(createHomeTeamBowlingView(context, ViewGroup.LayoutParams.MATCH_PARENT), data);
                }
        }

        throw new RuntimeException("Invalid view type");
    }


    /**
     * Creates an appropriate ViewHolder for a list of games
     * @param parent - the parent view group int which this ViewHolder will be added
     * @param viewType - the view type id. Determines the type of view that will be created
     * @return a newly created (unbound) {@link com.belravel.nba.mobile.ui.gameui.GameViewCreator.GameViewHolder} of the correct type
     */
    public static GameViewHolder getViewHolder(ViewGroup parent, int viewType)
    {
        // viewType must be one of the TYPE constants that getItemViewType returns; any other value
        // throws.
        switch (viewType)
        {
            case PreviewViewHolder.TYPE:
                return new PreviewViewHolder(createPreviewView(parent.getContext(), parent.getResources().getDimensionPixelSize(R.dimen.pre_post_game_height_recyclerview)));
            case HomeTeamBattingViewHolder.TYPE:
                return new HomeTeamBattingViewHolder(createHomeTeamBattingView(parent.getContext(), parent.getResources().getDimensionPixelSize(R.dimen.live_game_height_recyclerview)));
            case HomeTeamBowlingViewHolder.TYPE:
                return new HomeTeamBowlingViewHolder(createHomeTeamBowlingView(parent.getContext(), parent.getResources().getDimensionPixelSize(R.dimen.live_game_height_recyclerview)));
            case FinalViewHolder.TYPE:
                return new FinalViewHolder(createFinalView(parent.getContext(), parent.getResources().getDimensionPixelSize(R.dimen.pre_post_game_height_recyclerview)));
            case AdViewHolder.TYPE:
                // The ad card gets a fixed 100 as its height instead of a dimension resource.
                return new AdViewHolder(createAdView(parent.getContext(), 100));
        }

        throw new RuntimeException("Invalid view type");
    }


    /**
     * Gets a unique {@link com.belravel.nba.mobile.ui.gameui.GameViewCreator.GameViewHolder} ID based on a CricketDataModel.
     * @param data the game data model
     * @return the ID
     */
    public static int getItemViewType(CricketDataModel data)
    {
        // A null model maps to the ad card type, so a null entry is how an ad slot is told apart
        // from a game.
        if (data != null)
        {
            switch (data.getState()) {
                case PREVIEW:
                    return PreviewViewHolder.TYPE;
                case FINAL:
                    return FinalViewHolder.TYPE;
                default:
                    // Every state other than PREVIEW and FINAL counts as live here, which requires
                    // the box score and its home team score to be non-null.
                    return data.getCricketBoxScore().getHomeTeamScore().isBatting() ? HomeTeamBattingViewHolder.TYPE : HomeTeamBowlingViewHolder.TYPE;
            }
        }
        else{
            return AdViewHolder.TYPE;
        }
    }


    /**
     * Base holder with two bind paths: one wires a game card to open the match center, the other
     * loads an ad image and wires its click-through.
     */
    public static abstract class GameViewHolder extends RecyclerView.ViewHolder
    {
        private com.google.android.gms.ads.AdView adView;
        public ImageView adImage;

        public GameViewHolder(View itemView, int itemType)
        {
            super(itemView);
        }

        public void bind(CricketDataModel data)
        {
            // The listener is replaced on each bind, so a recycled holder always opens the game it
            // was last bound to; shouldDisableMatchCenter is checked only when the click happens.
            itemView.setOnClickListener(v -> {
                if (!data.shouldDisableMatchCenter()) {
                    // The game id goes in EXTRA_ID so the stats screen knows which match to load.
                    Intent i = new Intent(itemView.getContext(), GameStatsTabActivity.class);
                    i.putExtra(YinzMenuActivity.EXTRA_ID, data.getGameId());
                    itemView.getContext().startActivity(i);
                }
            });
        }

        public void bind(AdsData.Ad ad)
        {
            // Layouts without an ad_image view skip the image load but still get the click
            // handler.
            ImageView iv = itemView.findViewById(R.id.ad_image);
            if (iv != null)
            {
                Picasso.get().load(ad.image_url).into(iv);
            }

            itemView.setOnClickListener((v) -> {
                // TextUtils.isEmpty covers both null and an empty string, so either one leaves the
                // card with a click that does nothing.
                if (!TextUtils.isEmpty(ad.clickthrough_url)) {
                    Intent i;
                    // Any URL starting with "http", including https, opens in WebActivity with the
                    // ad's title and the "AD_WEB" and ad id extras; every other URL is turned into
                    // an intent by YCUrlResolver without launching it, and is started below.
                    if (ad.clickthrough_url.startsWith("http")) {
                        i = new Intent(itemView.getContext(), WebActivity.class);
                        i.putExtra(YinzMenuActivity.EXTRA_URL, ad.clickthrough_url);
                        i.putExtra(YinzMenuActivity.EXTRA_TITLE, ad.title);
                        i.putExtra(YinzMenuActivity.EXTRA_MAJOR_RES, "AD_WEB");
                        i.putExtra(YinzMenuActivity.EXTRA_MINOR_RES, ad.id);
                    } else {
                        i = YCUrlResolver.get().intentForUrl(ad.clickthrough_url, itemView.getContext(), URLResolver.LaunchType.DO_NOT_LAUNCH);
                    }
                    itemView.getContext().startActivity(i);
                }
            });
        }
    }

    /*************************************
     * CRICKET GAME PRE/POST GAME
     *************************************/

    private static class PreviewViewHolder extends GameViewHolder
    {
        /**
         * Type ids must stay distinct across holders (1, 2, 3, 4 and 1234) because RecyclerView
         * pools views by them.
         */
        final static int TYPE = 1;
        PreviewView view;

        PreviewViewHolder(PreviewView view)
        {
            super(view, TYPE);
            this.view = view;
        }

        @Override
        public void bind(CricketDataModel data)
        {
            // super.bind installs the card click first; the view is then filled, and the headline
            // buttons are set up last.
            super.bind(data);
            bindPreviewView(view, data);
            // Only two button slots exist, so any headline buttons after the second are ignored.
            populateHeadlineButtons(data, new View[] {view.leftButton, view.rightButton});
        }
    }


    /*************************************
     * CRICKET GAME DURING GAME
     *************************************/

    private static class HomeTeamBattingViewHolder extends GameViewHolder
    {
        /**
         * Separate type ids for the home-batting and home-bowling variants keep RecyclerView from
         * reusing a view built for one variant when binding the other.
         */
        final static int TYPE = 3;
        CurrentView view;

        HomeTeamBattingViewHolder(CurrentView view)
        {
            super(view, TYPE);
            this.view = view;
        }

        @Override
        public void bind(CricketDataModel data)
        {
            super.bind(data);
            bindCurrentView(view, data);
            populateHeadlineButtons(data, new View[] {view.leftButton, view.rightButton});
        }
    }

    /**
     * Uses the same CurrentView class and bind path as the batting holder; only the view's
     * construction flag and TYPE differ.
     */
    private static class HomeTeamBowlingViewHolder extends GameViewHolder
    {
        final static int TYPE = 2;
        CurrentView view;

        HomeTeamBowlingViewHolder(CurrentView view)
        {
            super(view, TYPE);
            this.view = view;
        }

        @Override
        public void bind(CricketDataModel data)
        {
            super.bind(data);
            bindCurrentView(view, data);
            populateHeadlineButtons(data, new View[] {view.leftButton, view.rightButton});
        }
    }

    private static class FinalViewHolder extends GameViewHolder
    {
        final static int TYPE = 4;
        FinalView view;

        FinalViewHolder(FinalView view)
        {
            super(view, TYPE);
            this.view = view;
        }

        @Override
        public void bind(CricketDataModel data)
        {
            super.bind(data);
            bindFinalView(view, data);
            populateHeadlineButtons(data, new View[] {view.leftButton, view.rightButton});
        }
    }

    /**
     * There is no bind override here, so binding relies on the inherited bind(AdsData.Ad).
     */
    private static class AdViewHolder extends GameViewHolder
    {
        final static int TYPE = 1234;
        AdView view;

        AdViewHolder(AdView view)
        {
            super(view, TYPE);
            this.view = view;
        }
    }

    /*************************************
     * VIEW CREATION
     *************************************/

    private static PreviewView createPreviewView(Context context, int height)
    {
        return new PreviewView(context, height);
    }

    /**
     * Passes false where the batting variant passes true; CurrentView decides what the flag
     * changes.
     */
    private static CurrentView createHomeTeamBowlingView(Context context, int height)
    {
        return new CurrentView(context, false, height);
    }

    private static CurrentView createHomeTeamBattingView(Context context, int height)
    {
        return new CurrentView(context, true, height);
    }

    private static FinalView createFinalView(Context context, int height)
    {
        return new FinalView(context, height);
    }

    private static AdView createAdView(Context context, int height)
    {
        return new AdView(context, height);
    }


    /*************************************
     * VIEW BINDING
     *************************************/

    /**
     * Binds data from a CricketDataModel to an existing view
     * @param view The object to be populated with data
     * @param data The data model to use
     */

    private static PreviewView bindPreviewView(PreviewView view, CricketDataModel data)
    {
        // With no headline URL the image view is left untouched rather than cleared.
        if (!TextUtils.isEmpty(data.getHeadlineImageUrl()))
        {
            Picasso.get().load(data.getHeadlineImageUrl()).into(view.headlineIV);
        }
        // The preview card uses the upcoming strip, the final card uses the completed strip, and
        // the live card never sets one.
        Picasso.get().load(R.drawable.headline_bar_upcoming).into(view.statusStrip);

        // In the preview card the matchResult view holds the formatted start date and time, not a
        // result.
        view.matchResult.setText(data.getFormattedDateTime());
        // GONE rather than INVISIBLE, so a hidden countdown takes no space in the preview layout.
        if (data.getShouldShowPregameCountdown())
        {
            view.countdownClock.setVisibility(View.VISIBLE);
            view.countdownClock.startCountdown(data.getGameDateTime());
        }
        else
        {
            view.countdownClock.setVisibility(View.GONE);
        }

        view.gameDescription.setText(data.getDescription());
        view.venue.setText(data.getVenue());
        view.gameState.setText(data.getGameState());
        // Preview text is white, while the final and live cards use the team_primary color.
        view.gameState.setTextColor(Color.WHITE);
        view.gameStateSecondary.setTextColor(Color.WHITE);

        view.homeTeamName.setText(data.getHomeTeamNameString());
        view.awayTeamName.setText(data.getAwayTeamNameString());
        Picasso.get().load(LogoFactory.logoUrl(data.getAwayTeamLogoId(), LogoFactory.BackgroundType.ALT)).into(view.awayLogo);
        Picasso.get().load(LogoFactory.logoUrl(data.getHomeTeamLogoId(), LogoFactory.BackgroundType.ALT)).into(view.homeLogo);

        populateBroadcasterImages(view.broadcasterLogoContainer, data);

        return view;
    }

    private static FinalView bindFinalView(FinalView view, CricketDataModel data)
    {
        if (!TextUtils.isEmpty(data.getHeadlineImageUrl()))
        {
            Picasso.get().load(data.getHeadlineImageUrl()).into(view.headlineIV);
        }
        Picasso.get().load(R.drawable.headline_bar_completed).into(view.statusStrip);

        // Here matchResult holds the actual result, and the date moves to the secondary state line
        // below.
        view.matchResult.setText(data.getMatchResult());
        view.manOfTheMatch.setText(data.getManOfTheMatch());

        // hide the countdown clock for completed games
        view.countdownClock.setVisibility(View.INVISIBLE);

        // The countdown above is INVISIBLE rather than GONE, so it still reserves its space in the
        // layout.
        view.gameStateSecondary.setText(data.getFormattedDateTime());
        view.gameDescription.setText(data.getDescription());
        view.venue.setText(data.getVenue());
        view.gameState.setText(data.getGameState());
        view.gameState.setTextColor(ContextCompat.getColor(view.getContext(), R.color.team_primary));
        view.gameStateSecondary.setTextColor(ContextCompat.getColor(view.getContext(), R.color.team_primary));


        view.homeTeamName.setText(data.getHomeTeamNameString());
        view.awayTeamName.setText(data.getAwayTeamNameString());
        Picasso.get().load(LogoFactory.logoUrl(data.getAwayTeamLogoId(), LogoFactory.BackgroundType.ALT)).into(view.awayLogo);
        Picasso.get().load(LogoFactory.logoUrl(data.getHomeTeamLogoId(), LogoFactory.BackgroundType.ALT)).into(view.homeLogo);

        populateBroadcasterImages(view.broadcasterLogoContainer, data);

        return view;
    }

    private static CurrentView bindCurrentView(CurrentView view, CricketDataModel data)
    {
        if (!TextUtils.isEmpty(data.getHeadlineImageUrl()))
        {
            Picasso.get().load(data.getHeadlineImageUrl()).into(view.headlineIV);
        }

        // The box score says which side is batting and which is bowling; either can be null, for
        // example before a side is assigned.
        TeamScore battingTeamScore = data.getCricketBoxScore().getBattingTeamScore();
        TeamScore bowlingTeamScore = data.getCricketBoxScore().getBowlingTeamScore();

        boolean fallback = false;
        // If either side is unknown, the away team is shown as batting and the home team as
        // bowling, and fallback turns off every bold highlight so the guess is not presented as
        // fact.
        if (battingTeamScore == null || bowlingTeamScore == null)
        {
            fallback = true;
            battingTeamScore = data.getCricketBoxScore().getAwayTeamScore();
            bowlingTeamScore = data.getCricketBoxScore().getHomeTeamScore();
        }

        // Set top info strip text views
        view.gameStateSecondary.setText(data.getMatchResult());
        // Set every time the card is bound, so text from a previously bound game is overwritten.
        view.gameDescription.setText(data.getDescription());
        view.venue.setText(data.getVenue());
        view.gameState.setText(data.getGameState());
        view.gameState.setTextColor(ContextCompat.getColor(view.getContext(), R.color.team_primary));
        view.gameStateSecondary.setTextColor(ContextCompat.getColor(view.getContext(), R.color.team_primary));


        // Set team name views with batting team bolded
        view.homeTeamName.setText(data.getHomeTeamNameString());
        view.awayTeamName.setText(data.getAwayTeamNameString());

        // Reference equality works because the batting score is one of the two team score objects
        // from the same box score; for example, when the home score object is the batting one, the
        // home name is bold and the away name is plain.
        if (fallback)
        {
            view.homeTeamName.setTypeface(Typeface.DEFAULT);
            view.awayTeamName.setTypeface(Typeface.DEFAULT);
        }
        else if (data.getCricketBoxScore().getHomeTeamScore() == battingTeamScore)
        {
            // Both typefaces are set in every branch, so a recycled view never keeps a stale bold
            // name.
            view.homeTeamName.setTypeface(Typeface.DEFAULT_BOLD);
            view.awayTeamName.setTypeface(Typeface.DEFAULT);
        }
        else
        {
            view.awayTeamName.setTypeface(Typeface.DEFAULT_BOLD);
            view.homeTeamName.setTypeface(Typeface.DEFAULT);
        }

        Picasso.get().load(LogoFactory.logoUrl(data.getAwayTeamLogoId(), LogoFactory.BackgroundType.ALT)).into(view.awayLogo);
        Picasso.get().load(LogoFactory.logoUrl(data.getHomeTeamLogoId(), LogoFactory.BackgroundType.ALT)).into(view.homeLogo);

        // Populate batting team views if available
        populateBattingTeamScores(view, battingTeamScore, fallback);

        // Populate bowling team scores if available
        populateBowlingTeamScores(view, bowlingTeamScore, data.getLastBalls());

        populateBroadcasterImages(view.broadcasterLogoContainer, data);

        return view;
    }

    /**
     * Fills the bowling side, which is player1 as the current bowler, and rebuilds the row of
     * recent deliveries; a null team score returns early and leaves the previous text in place.
     */
    private static void populateBowlingTeamScores(CurrentView view, TeamScore teamScore, List<Delivery> lastBalls)
    {
        if (teamScore == null)
        {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(view.getContext());

        // Assumes getPlayer1() is non-null whenever the team score exists.
        view.bowlingTeamScore.setText(teamScore.getScoreLine());
        view.bowlingTeamBowlerName.setText(teamScore.getPlayer1().getName());
        view.bowlingTeamBowlerScore.setText(teamScore.getPlayer1().getScoreLine());

        ViewGroup parentView = view.lastBallsContainer;
        // The row is cleared first so that rebinding replaces the balls instead of adding to them.
        parentView.removeAllViews();
        final HorizontalScrollView lastBallsScrollView = view.lastBallsScrollView;
        if (lastBalls != null && !lastBalls.isEmpty())
        {
            int filledBalls = 0;
            // The list is walked from its end, so the last element is added first and
            // lastBalls.get(0) lands at the right end; for [a, b, c] the row shows c b a.
            for (int i = lastBalls.size() - 1; i >= 0; i--)
            {
                View ballView;
                Delivery ball = lastBalls.get(i);

                switch (ball.getType())
                {
                    case END_OF_OVER:
                        TextView tv = new TextView(parentView.getContext());
                        // The end-of-over marker is a bold text label with horizontal padding,
                        // sized in sp from an integer resource.
                        tv.setPadding(tv.getResources().getDimensionPixelSize(R.dimen.end_of_over_tv_padding), 0, tv.getResources().getDimensionPixelSize(R.dimen.end_of_over_tv_padding), 0);
                        tv.setTypeface(Typeface.DEFAULT_BOLD);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, tv.getResources().getInteger(R.integer.end_of_over_text_size));
                        tv.setText(ball.getText());
                        ballView = tv;
                        break;
                    case NEXT_BALL_ANIMATION:
                        // The next-ball placeholder pulses indefinitely and is not counted as a
                        // ball.
                        ballView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.next_ball_imageview, parentView, false);
                        animateBall((ImageView) ballView);
                        break;
                    case FILLED:
                        ballView = inflater.inflate(R.layout.ball_view_filled, parentView, false);
                        ((TextView) ballView).setText(ball.getText());
                        // Only FILLED and default (hollow) deliveries are counted; for [ball,
                        // ball, END_OF_OVER, NEXT_BALL_ANIMATION] the count is 2, giving "Last 2
                        // balls:".
                        filledBalls++;
                        break;
                    default:
                        ballView = inflater.inflate(R.layout.ball_view_hollow, parentView, false);
                        ((TextView) ballView).setText(ball.getText());
                        filledBalls++;
                        break;
                }

                // The tint comes from the delivery itself and is applied to every view kind,
                // including the end-of-over label.
                ViewCompat.setBackgroundTintList(ballView, ball.getColorStateList());
                // Each added view gets a freshly generated id, so ids do not collide within the
                // row.
                ballView.setId(View.generateViewId());

                parentView.addView(ballView);
            }

            filledBalls = Math.min(filledBalls, Integer.MAX_VALUE);

            // Singular wording is used only for exactly one ball: 1 gives "Last 1 ball:", while 0
            // gives "Last 0 balls:".
            String ballsLabel = new StringBuilder("Last ")
                    .append(filledBalls)
                    .append(filledBalls == 1 ? " ball:" : " balls:")
                    .toString();
            view.lastBallsLabel.setText(ballsLabel);

            ViewGroup.LayoutParams lastBallsScrollViewLayoutParams = lastBallsScrollView.getLayoutParams();
            // The width is reset on every bind to ball_size times SCROLL_VIEW_BALLS, which
            // overrides whatever width the layout declared.
            lastBallsScrollViewLayoutParams.width = view.getContext().getResources().getDimensionPixelOffset(R.dimen.ball_size) * SCROLL_VIEW_BALLS;
            lastBallsScrollView.setLayoutParams(lastBallsScrollViewLayoutParams);

            // attach a listener to check for a global layout completion
            lastBallsScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                // The listener removes itself on its first call, so the scroll happens once per
                // bind after the new balls are measured; scrollBy with getRight() overshoots, and
                // HorizontalScrollView clamps it to the far right end.
                @Override
                public void onGlobalLayout() {

                    // remove the listener to avoid multiple callbacks
                    lastBallsScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // width of your scrollview - we want to scroll to the right - to see the last balls
                    lastBallsScrollView.scrollBy(lastBallsScrollView.getRight(), 0);

                }
            });

            // Asking the parent not to intercept lets horizontal drags scroll the balls instead of
            // being taken by an enclosing scrolling container; returning false still lets the
            // scroll view handle the event itself.
            lastBallsScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });

            view.lastBallsLabel.setVisibility(View.VISIBLE);
            lastBallsScrollView.setVisibility(View.VISIBLE);
        }
        else
        {
            // A null or empty list hides both the label and the scroller, so neither takes up
            // space.
            view.lastBallsLabel.setVisibility(View.GONE);
            lastBallsScrollView.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the batting side: the team score line, both batters, run rates and WASP text; a null
     * team score returns early and leaves the previous values.
     */
    private static void populateBattingTeamScores(CurrentView view, TeamScore teamScore, boolean fallback)
    {
        if (teamScore == null)
        {
            return;
        }

        view.battingTeamScore.setText(teamScore.getScoreLine());

        // Assumes both getPlayer1() and getPlayer2() are non-null whenever the team score exists.
        view.player1Name.setText(teamScore.getPlayer1().getName());
        view.player1Score.setText(teamScore.getPlayer1().getScoreLine());

        view.player2Name.setText(teamScore.getPlayer2().getName());
        view.player2Score.setText(teamScore.getPlayer2().getScoreLine());



        // bold player on strike
        view.player1Name.setTypeface(teamScore.getPlayer1().isOnStrike() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        view.player1Score.setTypeface(teamScore.getPlayer1().isOnStrike() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        view.player2Name.setTypeface(teamScore.getPlayer2().isOnStrike() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        view.player2Score.setTypeface(teamScore.getPlayer2().isOnStrike() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Run rate, required run rate and WASP are shown exactly as the model formats them.
        view.battingTeamRunRate.setText(teamScore.getRunRate());
        view.battingTeamRequiredRunRate.setText(teamScore.getRequiredRunRate());
        view.waspInfo.setText(teamScore.getWasp());

        // In fallback the on-strike bolding above is undone, because the batting side was guessed;
        // battingTeamScore's typeface is set only in this branch.
        if (fallback)
        {
            view.player1Name.setTypeface(Typeface.DEFAULT);
            view.player1Score.setTypeface(Typeface.DEFAULT);
            view.player2Name.setTypeface(Typeface.DEFAULT);
            view.player2Score.setTypeface(Typeface.DEFAULT);
            view.battingTeamScore.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Populates a ViewGroup with broadcaster logos, based on data from a CricketDataModel
     */
    private static void populateBroadcasterImages(ViewGroup parentView, CricketDataModel data)
    {
        // An empty list hides the container entirely; the list itself is assumed to be non-null.
        if (data.getBroadcasterImageUrls().isEmpty())
        {
            parentView.setVisibility(View.GONE);
        }
        else
        {
            parentView.setVisibility(View.VISIBLE);
            // Old logos are removed first, so rebinding a recycled card does not pile up logos.
            parentView.removeAllViews();

            for (String url : data.getBroadcasterImageUrls())
            {
                ImageView iv = new ImageView(parentView.getContext());
                // Each logo gets its own square layout params of BROADCASTER_LOGO_SIZE_DP
                // converted to pixels for this context.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(UiUtils.pixelsFromDips(BROADCASTER_LOGO_SIZE_DP, parentView.getContext()), UiUtils.pixelsFromDips(BROADCASTER_LOGO_SIZE_DP, parentView.getContext()));
                iv.setId(View.generateViewId());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                parentView.addView(iv, params);

                Picasso.get().load(url).into(iv);
            }
        }
    }


    /**
     * animation on next ball view
     * @param imageView - ImageView
     */
    private static void animateBall(ImageView imageView)
    {
        // ofInt drives ImageView's integer setAlpha, so the range is 0 to 255; with reverse repeat
        // it fades in and out without end.
        ObjectAnimator animator = ObjectAnimator.ofInt(imageView, "alpha", 0, 255);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setDuration(BALL_ANIMATION_DURATION);
        animator.start();
    }


    /*************************************
     * HEADLINE BUTTONS
     *************************************/

    /**
     * Hides all headline buttons passed in. Populates button data for any available headline buttons.
     * @param data - data to use for the headline buttons
     * @param buttons - buttons to configure. Only as many headline buttons as there are buttons are shown
     */
    private static void populateHeadlineButtons(CricketDataModel data, View[] buttons)
    {
        // A null or empty array leaves the buttons exactly as they are.
        if (buttons == null || buttons.length == 0)
        {
            return;
        }

        // start by hiding all the buttons
        for (View button : buttons)
        {
            // Everything is hidden first, so slots with no headline data stay GONE after a rebind.
            button.setVisibility(View.GONE);
        }

        // fill in the available buttons and set click handlers
        for (int i = 0; i <  data.getHeadlineButtons().size(); i++)
        {
            // Stops once the slots run out; three headline buttons with two slots show only the
            // first two.
            if (buttons.length <= i)
            {
                break;
            }

            // Only TextView slots are made visible and given a title; any other view still
            // receives a click listener but stays GONE.
            if (buttons[i] instanceof TextView)
            {
                buttons[i].setVisibility(View.VISIBLE);
                ((TextView) buttons[i]).setText(data.getHeadlineButtons().get(i).title);
            }

            // finalI carries the index into the listener, which looks up the headline button again
            // when the click happens.
            final int finalI = i;
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A button without a ycUrl, or a view with no context, does nothing when
                    // clicked.
                    if (data.getHeadlineButtons().get(finalI).ycUrl != null && v.getContext() != null)
                    {
                        // PUSH_TOP is the launch type YCUrlResolver uses for the target URL.
                        YCUrlResolver.get().resolveUrl(data.getHeadlineButtons().get(finalI).ycUrl, v.getContext(), URLResolver.LaunchType.PUSH_TOP);
                    }
                }
            });
        }
    }

}
