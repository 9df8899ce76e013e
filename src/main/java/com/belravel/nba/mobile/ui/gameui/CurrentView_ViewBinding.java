/*
 * Finds every annotated view of the live-match card by id under the source view and stores it in
 * the matching field; unbind sets them all back to null. Each required lookup throws if its id is
 * missing, and the typed ones also throw if the view has the wrong class, naming the field in the
 * message. Because the card inflates one of two layouts, every id here must exist in both. The
 * home and away logo and name fields are left alone; the card sets them itself.
 */
package com.belravel.nba.mobile.ui.gameui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.org.nzcricket.R;

public class CurrentView_ViewBinding implements Unbinder {
  private CurrentView target;

  public CurrentView_ViewBinding(CurrentView target) {
    // Uses the card itself as the root for the lookups.
    this(target, target);
  }

  public CurrentView_ViewBinding(CurrentView target, View source) {
    // Kept so that unbind knows which card to clear and can detect a second call.
    this.target = target;

    // The text passed with each lookup only appears in the error raised when that view cannot be
    // found or cast.
    target.headlineIV = Utils.findRequiredViewAsType(source, R.id.headline_bg_image, "field 'headlineIV'", ImageView.class);
    target.gameStateSecondary = Utils.findRequiredViewAsType(source, R.id.game_state_secondary, "field 'gameStateSecondary'", TextView.class);
    target.battingTeamScore = Utils.findRequiredViewAsType(source, R.id.batting_team_score, "field 'battingTeamScore'", TextView.class);
    target.player1Name = Utils.findRequiredViewAsType(source, R.id.batting_team_p1_name, "field 'player1Name'", TextView.class);
    target.player1Score = Utils.findRequiredViewAsType(source, R.id.batting_team_p1_score, "field 'player1Score'", TextView.class);
    target.player2Name = Utils.findRequiredViewAsType(source, R.id.batting_team_p2_name, "field 'player2Name'", TextView.class);
    target.player2Score = Utils.findRequiredViewAsType(source, R.id.batting_team_p2_score, "field 'player2Score'", TextView.class);
    target.battingTeamRunRate = Utils.findRequiredViewAsType(source, R.id.batting_team_runrate_text, "field 'battingTeamRunRate'", TextView.class);
    target.battingTeamRequiredRunRate = Utils.findRequiredViewAsType(source, R.id.batting_team_req_runrate_text, "field 'battingTeamRequiredRunRate'", TextView.class);
    target.waspInfo = Utils.findRequiredViewAsType(source, R.id.wasp_info, "field 'waspInfo'", TextView.class);
    // Stored as a plain ViewGroup, so any container class in the layout satisfies the lookup.
    target.broadcasterLogoContainer = Utils.findRequiredViewAsType(source, R.id.sponsor_logos, "field 'broadcasterLogoContainer'", ViewGroup.class);
    target.bowlingTeamScore = Utils.findRequiredViewAsType(source, R.id.bowling_team_score, "field 'bowlingTeamScore'", TextView.class);
    target.bowlingTeamBowlerName = Utils.findRequiredViewAsType(source, R.id.bowling_team_bowler_name, "field 'bowlingTeamBowlerName'", TextView.class);
    target.bowlingTeamBowlerScore = Utils.findRequiredViewAsType(source, R.id.bowling_team_bowler_score, "field 'bowlingTeamBowlerScore'", TextView.class);
    target.lastBallsContainer = Utils.findRequiredViewAsType(source, R.id.last_balls, "field 'lastBallsContainer'", ViewGroup.class);
    target.lastBallsLabel = Utils.findRequiredViewAsType(source, R.id.last_balls_label, "field 'lastBallsLabel'", TextView.class);
    // The type check requires this id to be a HorizontalScrollView in both live layouts.
    target.lastBallsScrollView = Utils.findRequiredViewAsType(source, R.id.last_balls_scrollview, "field 'lastBallsScrollView'", HorizontalScrollView.class);
    target.venue = Utils.findRequiredViewAsType(source, R.id.game_venue, "field 'venue'", TextView.class);
    target.gameState = Utils.findRequiredViewAsType(source, R.id.game_state, "field 'gameState'", TextView.class);
    target.gameDescription = Utils.findRequiredViewAsType(source, R.id.game_description, "field 'gameDescription'", TextView.class);
    // Looked up without a type, so any kind of view may carry the button ids.
    target.leftButton = Utils.findRequiredView(source, R.id.cricket_game_btn_1, "field 'leftButton'");
    target.rightButton = Utils.findRequiredView(source, R.id.cricket_game_btn_2, "field 'rightButton'");
  }

  @Override
  public void unbind() {
    CurrentView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared; the home and away fields keep their
    // views.
    target.headlineIV = null;
    target.gameStateSecondary = null;
    target.battingTeamScore = null;
    target.player1Name = null;
    target.player1Score = null;
    target.player2Name = null;
    target.player2Score = null;
    target.battingTeamRunRate = null;
    target.battingTeamRequiredRunRate = null;
    target.waspInfo = null;
    target.broadcasterLogoContainer = null;
    target.bowlingTeamScore = null;
    target.bowlingTeamBowlerName = null;
    target.bowlingTeamBowlerScore = null;
    target.lastBallsContainer = null;
    target.lastBallsLabel = null;
    target.lastBallsScrollView = null;
    target.venue = null;
    target.gameState = null;
    target.gameDescription = null;
    target.leftButton = null;
    target.rightButton = null;
  }
}
