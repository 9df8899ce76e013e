/*
 * Pre- and post-match card that inflates a single layout into a frame of a given height and binds
 * all of its views by id. The home and away names and logos are bound directly, with no
 * batting-side mapping. The layout includes a small countdown clock. Nothing here starts that
 * clock, so its digits stay as inflated until a caller starts it.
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

public class FinalView extends FrameLayout
{
    @BindView(R.id.status_strip) ImageView statusStrip;
    @BindView(R.id.countdown_clock) MiniCountdownClock countdownClock;
    @BindView(R.id.match_result) TextView matchResult;
    @BindView(R.id.motm_text) TextView manOfTheMatch;
    @BindView(R.id.game_venue) TextView venue;
    @BindView(R.id.game_state) TextView gameState;
    @BindView(R.id.game_description) TextView gameDescription;
    @BindView(R.id.game_state_secondary) TextView gameStateSecondary;
    @BindView(R.id.headline_bg_image) ImageView headlineIV;
    @BindView(R.id.sponsor_logos) ViewGroup broadcasterLogoContainer;
    @BindView(R.id.cricket_game_btn_1) View leftButton;
    @BindView(R.id.cricket_game_btn_2) View rightButton;
    @BindView(R.id.home_team_name) TextView homeTeamName;
    @BindView(R.id.home_team_logo) ImageView homeLogo;
    @BindView(R.id.away_team_name) TextView awayTeamName;
    @BindView(R.id.away_team_logo) ImageView awayLogo;

    /**
     * The height applies to the inflated child; the frame's own size comes from the parent.
     */
    public FinalView(Context context, int height)
    {
        super(context);
        init(height);
    }

    public FinalView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Layout inflation uses a height that matches the parent.
        init(LayoutParams.MATCH_PARENT);
    }

    public FinalView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(LayoutParams.MATCH_PARENT);
    }

    private void init(int height)
    {
        // Inflated without attaching, so the parameters given to addView set the requested height.
        View viewGroup = LayoutInflater.from(getContext()).inflate(R.layout.cricket_game_pre_post, this, false);
        addView(viewGroup, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Binds against the inflated child, so every annotated id, including the countdown clock,
        // must be in this layout.
        ButterKnife.bind(this, viewGroup);
    }
}
