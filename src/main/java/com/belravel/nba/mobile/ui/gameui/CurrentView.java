/*
 * Live-match card that inflates one of two layouts, chosen by which side is batting, into a frame
 * of a given height. It binds the views that share ids in both layouts. It then points the home
 * and away logo and name fields at the batting or bowling views, so callers can fill home and away
 * without knowing which side bats. The views are only stored here; other code fills them.
 */
package com.belravel.nba.mobile.ui.gameui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nz.org.nzcricket.R;

public class CurrentView extends FrameLayout
{
    @BindView(R.id.headline_bg_image) ImageView headlineIV;
    @BindView(R.id.game_state_secondary) TextView gameStateSecondary;

    @BindView(R.id.batting_team_score) TextView battingTeamScore;
    @BindView(R.id.batting_team_p1_name) TextView player1Name;
    @BindView(R.id.batting_team_p1_score) TextView player1Score;
    @BindView(R.id.batting_team_p2_name) TextView player2Name;
    @BindView(R.id.batting_team_p2_score) TextView player2Score;
    @BindView(R.id.batting_team_runrate_text) TextView battingTeamRunRate;
    @BindView(R.id.batting_team_req_runrate_text) TextView battingTeamRequiredRunRate;
    @BindView(R.id.wasp_info) TextView waspInfo;

    @BindView(R.id.sponsor_logos) ViewGroup broadcasterLogoContainer;

    @BindView(R.id.bowling_team_score) TextView bowlingTeamScore;
    @BindView(R.id.bowling_team_bowler_name) TextView bowlingTeamBowlerName;
    @BindView(R.id.bowling_team_bowler_score) TextView bowlingTeamBowlerScore;

    @BindView(R.id.last_balls) ViewGroup lastBallsContainer;
    @BindView(R.id.last_balls_label) TextView lastBallsLabel;
    @BindView(R.id.last_balls_scrollview) HorizontalScrollView lastBallsScrollView;

    @BindView(R.id.game_venue) TextView venue;
    @BindView(R.id.game_state) TextView gameState;
    @BindView(R.id.game_description) TextView gameDescription;

    @BindView(R.id.cricket_game_btn_1) View leftButton;
    @BindView(R.id.cricket_game_btn_2) View rightButton;

    /**
     * Not bound by id, because the same id means home in one layout and away in the other; init
     * assigns them.
     */
    ImageView homeLogo;
    TextView homeTeamName;
    ImageView awayLogo;
    TextView awayTeamName;

    public CurrentView(Context context, boolean isHomeBatting, int height)
    {
        super(context);
        init(isHomeBatting, height);
    }

    public CurrentView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Layout inflation uses the home-bowling layout and a height that matches the parent.
        init(false, LayoutParams.MATCH_PARENT);
    }

    public CurrentView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(false, LayoutParams.MATCH_PARENT);
    }

    private void init(boolean isHomeBatting, int height)
    {
        // For example, isHomeBatting true inflates the home-batting layout and later maps homeLogo
        // to batting_team_logo.
        int layout = isHomeBatting ? R.layout.cricket_game_live_home_bat : R.layout.cricket_game_live_home_bowl;
        // Inflated without attaching, so the parameters given to addView set the requested height.
        View viewGroup = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(viewGroup, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Binds against the inflated child, so every annotated id must exist in both live layouts.
        ButterKnife.bind(this, viewGroup);

        if (isHomeBatting)
        {
            homeLogo = viewGroup.findViewById(R.id.batting_team_logo);
            homeTeamName = viewGroup.findViewById(R.id.batting_team_name);
            awayLogo = viewGroup.findViewById(R.id.bowling_team_logo);
            awayTeamName = viewGroup.findViewById(R.id.bowling_team_name);
        }
        else
        {
            // When home is bowling, the home fields take the bowling views and the away fields
            // take the batting views.
            homeLogo = viewGroup.findViewById(R.id.bowling_team_logo);
            homeTeamName = viewGroup.findViewById(R.id.bowling_team_name);
            awayLogo = viewGroup.findViewById(R.id.batting_team_logo);
            awayTeamName = viewGroup.findViewById(R.id.batting_team_name);
        }

    }
}
