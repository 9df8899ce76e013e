/*
 * Looks up each child view of the preview view by id, checks its type, and stores it in the
 * matching field. unbind clears those fields again. The constructor has to run before the fields
 * are used, and unbind may run only once for each instance.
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

public class PreviewView_ViewBinding implements Unbinder {
  private PreviewView target;

  /**
   * Uses the target itself as the view tree in which the ids are searched.
   */
  public PreviewView_ViewBinding(PreviewView target) {
    this(target, target);
  }

  public PreviewView_ViewBinding(PreviewView target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // under source or the view has another type. A layout lacking any of these ids therefore fails
    // here instead of leaving a null field.
    target.statusStrip = Utils.findRequiredViewAsType(source, R.id.status_strip, "field 'statusStrip'", ImageView.class);
    target.countdownClock = Utils.findRequiredViewAsType(source, R.id.countdown_clock, "field 'countdownClock'", MiniCountdownClock.class);
    target.matchResult = Utils.findRequiredViewAsType(source, R.id.match_result, "field 'matchResult'", TextView.class);
    target.headlineIV = Utils.findRequiredViewAsType(source, R.id.headline_bg_image, "field 'headlineIV'", ImageView.class);
    target.broadcasterLogoContainer = Utils.findRequiredViewAsType(source, R.id.sponsor_logos, "field 'broadcasterLogoContainer'", ViewGroup.class);
    target.venue = Utils.findRequiredViewAsType(source, R.id.game_venue, "field 'venue'", TextView.class);
    target.gameState = Utils.findRequiredViewAsType(source, R.id.game_state, "field 'gameState'", TextView.class);
    target.gameDescription = Utils.findRequiredViewAsType(source, R.id.game_description, "field 'gameDescription'", TextView.class);
    target.gameStateSecondary = Utils.findRequiredViewAsType(source, R.id.game_state_secondary, "field 'gameStateSecondary'", TextView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'homeTeamName'", TextView.class);
    target.homeLogo = Utils.findRequiredViewAsType(source, R.id.home_team_logo, "field 'homeLogo'", ImageView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'awayTeamName'", TextView.class);
    target.awayLogo = Utils.findRequiredViewAsType(source, R.id.away_team_logo, "field 'awayLogo'", ImageView.class);

    // The two buttons only have to exist; they are stored as plain Views with no type check.
    target.leftButton = Utils.findRequiredView(source, R.id.cricket_game_btn_1, "field 'leftButton'");
    target.rightButton = Utils.findRequiredView(source, R.id.cricket_game_btn_2, "field 'rightButton'");
  }

  @Override
  public void unbind() {
    PreviewView target = this.target;
    // A second unbind call throws, because the first one set the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so afterwards this binding holds
    // nothing of the view.
    this.target = null;

    target.statusStrip = null;
    target.countdownClock = null;
    target.matchResult = null;
    target.headlineIV = null;
    target.broadcasterLogoContainer = null;
    target.venue = null;
    target.gameState = null;
    target.gameDescription = null;
    target.gameStateSecondary = null;
    target.homeTeamName = null;
    target.homeLogo = null;
    target.awayTeamName = null;
    target.awayLogo = null;

    target.leftButton = null;
    target.rightButton = null;
  }
}
