/*
 * Finds each annotated view of the pre- and post-match card by id under the source view and stores
 * it in the matching field; unbind sets them all back to null. The typed lookups throw if an id is
 * missing or its view has a different class. The two button lookups take any view. The quoted
 * field name appears in the error message.
 */
package com.belravel.nba.mobile.ui.gameui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.nba.mobile.ui.MiniCountdownClock;

import nz.org.nzcricket.R;

public class FinalView_ViewBinding implements Unbinder {
  private FinalView target;

  public FinalView_ViewBinding(FinalView target) {
    // Uses the card itself as the root for the lookups.
    this(target, target);
  }

  public FinalView_ViewBinding(FinalView target, View source) {
    this.target = target;

    target.statusStrip = Utils.findRequiredViewAsType(source, R.id.status_strip, "field 'statusStrip'", ImageView.class);
    // The layout must hold a MiniCountdownClock at this id; a plain CountdownClock there would
    // fail the type check.
    target.countdownClock = Utils.findRequiredViewAsType(source, R.id.countdown_clock, "field 'countdownClock'", MiniCountdownClock.class);
    target.matchResult = Utils.findRequiredViewAsType(source, R.id.match_result, "field 'matchResult'", TextView.class);
    target.manOfTheMatch = Utils.findRequiredViewAsType(source, R.id.motm_text, "field 'manOfTheMatch'", TextView.class);
    target.venue = Utils.findRequiredViewAsType(source, R.id.game_venue, "field 'venue'", TextView.class);
    target.gameState = Utils.findRequiredViewAsType(source, R.id.game_state, "field 'gameState'", TextView.class);
    target.gameDescription = Utils.findRequiredViewAsType(source, R.id.game_description, "field 'gameDescription'", TextView.class);
    target.gameStateSecondary = Utils.findRequiredViewAsType(source, R.id.game_state_secondary, "field 'gameStateSecondary'", TextView.class);
    target.headlineIV = Utils.findRequiredViewAsType(source, R.id.headline_bg_image, "field 'headlineIV'", ImageView.class);
    target.broadcasterLogoContainer = Utils.findRequiredViewAsType(source, R.id.sponsor_logos, "field 'broadcasterLogoContainer'", ViewGroup.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'homeTeamName'", TextView.class);
    target.homeLogo = Utils.findRequiredViewAsType(source, R.id.home_team_logo, "field 'homeLogo'", ImageView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'awayTeamName'", TextView.class);
    target.awayLogo = Utils.findRequiredViewAsType(source, R.id.away_team_logo, "field 'awayLogo'", ImageView.class);
    // Looked up without a type, so any kind of view may carry the button ids.
    target.leftButton = Utils.findRequiredView(source, R.id.cricket_game_btn_1, "field 'leftButton'");
    target.rightButton = Utils.findRequiredView(source, R.id.cricket_game_btn_2, "field 'rightButton'");
  }

  @Override
  public void unbind() {
    FinalView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusStrip = null;
    // Dropping the reference does not stop a running clock; its timer stops only when the clock
    // leaves the window.
    target.countdownClock = null;
    target.matchResult = null;
    target.manOfTheMatch = null;
    target.venue = null;
    target.gameState = null;
    target.gameDescription = null;
    target.gameStateSecondary = null;
    target.headlineIV = null;
    target.broadcasterLogoContainer = null;
    target.homeTeamName = null;
    target.homeLogo = null;
    target.awayTeamName = null;
    target.awayLogo = null;
    target.leftButton = null;
    target.rightButton = null;
  }
}
