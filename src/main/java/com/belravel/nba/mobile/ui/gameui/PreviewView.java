/*
 * A FrameLayout card for a game that has not started: it inflates the cricket_game_pre_post layout
 * into itself at a given height, and ButterKnife binds the child views by id into package-private
 * fields. GameViewCreator then writes text, images, the countdown and the headline buttons
 * straight into those fields.
 */
package com.belravel.nba.mobile.ui.gameui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belravel.nba.mobile.ui.MiniCountdownClock;

import nz.org.nzcricket.R;

/**
 * PreviewView - View to display game preview state
 */
public class PreviewView extends FrameLayout
{

    @BindView(R.id.game_description)
    TextView gameDescription;

    @BindView(R.id.away_team_logo)
    ImageView awayLogo;

    @BindView(R.id.home_team_logo)
    ImageView homeLogo;

    @BindView(R.id.headline_bg_image)
    ImageView headlineIV;

    @BindView(R.id.status_strip)
    ImageView statusStrip;

    @BindView(R.id.countdown_clock)
    MiniCountdownClock countdownClock;

    @BindView(R.id.away_team_name)
    TextView awayTeamName;

    @BindView(R.id.home_team_name)
    TextView homeTeamName;

    @BindView(R.id.game_state)
    TextView gameState;

    @BindView(R.id.game_state_secondary)
    TextView gameStateSecondary;

    @BindView(R.id.game_venue)
    TextView venue;

    @BindView(R.id.match_result)
    TextView matchResult;

    /**
     * Passed as the first and second slot to populateHeadlineButtons.
     */
    @BindView(R.id.cricket_game_btn_1)
    View leftButton;

    @BindView(R.id.cricket_game_btn_2)
    View rightButton;

    @BindView(R.id.sponsor_logos)
    ViewGroup broadcasterLogoContainer;

    /**
     * Code-created cards take an explicit height, while the XML constructors use MATCH_PARENT.
     */
    public PreviewView(Context context, int height)
    {
        super(context);
        init(height);
    }

    public PreviewView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        init(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public PreviewView(Context context, AttributeSet attributeSet, int defStyleAttr)
    {
        super(context, attributeSet, defStyleAttr);
        init(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void init(int height)
    {
        // The layout is inflated without attaching and then added with explicit params, so the
        // height argument replaces the layout root's own height; ButterKnife.bind runs last, and
        // the fields stay null until it has run.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cricket_game_pre_post, this, false);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        ButterKnife.bind(this, view);
    }
}
