/*
 * Binds the cricket live-game card in which the home side bowls and the away side bats, finding
 * twelve required child views under a ConstraintLayout root and exposing them as final fields.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated view straight to bind. bind looks the views up in a fixed
 * order and throws at the first one that is absent, naming it by resource name. Two of the views
 * are included layouts, so each is wrapped in its own nested binding. Once built, the object holds
 * nothing beyond these references.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class CricketGameLiveHomeBowlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Included layout for the away side, bound with the batting-team binding, while the home side
   * below uses the bowling one.
   */
  @NonNull
  public final BattingTeamLayoutBinding awayTeamLayout;

  @NonNull
  public final Button cricketGameBtn1;

  @NonNull
  public final Button cricketGameBtn2;

  @NonNull
  public final TextView gameDescription;

  @NonNull
  public final TextView gameState;

  @NonNull
  public final TextView gameStateSecondary;

  @NonNull
  public final TextView gameVenue;

  @NonNull
  public final ImageView headlineBgImage;

  /**
   * Included layout for the home side, bound with the bowling-team binding.
   */
  @NonNull
  public final BowlingTeamLayoutBinding homeTeamLayout;

  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final LinearLayout sponsorLogos;

  @NonNull
  public final ImageView statusStrip;

  /**
   * Private, so bind is the only way to build one, and bind reaches this constructor only after
   * every lookup has found its view.
   */
  private CricketGameLiveHomeBowlBinding(@NonNull ConstraintLayout rootView,
      @NonNull BattingTeamLayoutBinding awayTeamLayout, @NonNull Button cricketGameBtn1,
      @NonNull Button cricketGameBtn2, @NonNull TextView gameDescription,
      @NonNull TextView gameState, @NonNull TextView gameStateSecondary,
      @NonNull TextView gameVenue, @NonNull ImageView headlineBgImage,
      @NonNull BowlingTeamLayoutBinding homeTeamLayout, @NonNull ConstraintLayout innerContainer,
      @NonNull LinearLayout sponsorLogos, @NonNull ImageView statusStrip) {
    this.rootView = rootView;
    this.awayTeamLayout = awayTeamLayout;
    this.cricketGameBtn1 = cricketGameBtn1;
    this.cricketGameBtn2 = cricketGameBtn2;
    this.gameDescription = gameDescription;
    this.gameState = gameState;
    this.gameStateSecondary = gameStateSecondary;
    this.gameVenue = gameVenue;
    this.headlineBgImage = headlineBgImage;
    this.homeTeamLayout = homeTeamLayout;
    this.innerContainer = innerContainer;
    this.sponsorLogos = sponsorLogos;
    this.statusStrip = statusStrip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CricketGameLiveHomeBowlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketGameLiveHomeBowlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to addView below, because inflating with attach set to true would return the parent
    // rather than this layout's root.
    View root = inflater.inflate(R.layout.cricket_game_live_home_bowl, parent, false);
    // Passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketGameLiveHomeBowlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so when a check breaks out of this block it still holds the id
    // of the view that was not found.
    missingId: {
      id = R.id.away_team_layout;
      View awayTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLayout == null) {
        break missingId;
      }
      // The found view is handed to the batting-team binding to bind the included subtree;
      // anything that call throws leaves bind from here.
      BattingTeamLayoutBinding binding_awayTeamLayout = BattingTeamLayoutBinding.bind(awayTeamLayout);

      id = R.id.cricket_game_btn_1;
      Button cricketGameBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (cricketGameBtn1 == null) {
        break missingId;
      }

      id = R.id.cricket_game_btn_2;
      Button cricketGameBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (cricketGameBtn2 == null) {
        break missingId;
      }

      id = R.id.game_description;
      TextView gameDescription = ViewBindings.findChildViewById(rootView, id);
      if (gameDescription == null) {
        break missingId;
      }

      id = R.id.game_state;
      TextView gameState = ViewBindings.findChildViewById(rootView, id);
      if (gameState == null) {
        break missingId;
      }

      id = R.id.game_state_secondary;
      TextView gameStateSecondary = ViewBindings.findChildViewById(rootView, id);
      if (gameStateSecondary == null) {
        break missingId;
      }

      id = R.id.game_venue;
      TextView gameVenue = ViewBindings.findChildViewById(rootView, id);
      if (gameVenue == null) {
        break missingId;
      }

      id = R.id.headline_bg_image;
      ImageView headlineBgImage = ViewBindings.findChildViewById(rootView, id);
      if (headlineBgImage == null) {
        break missingId;
      }

      id = R.id.home_team_layout;
      View homeTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLayout == null) {
        break missingId;
      }
      // Same nesting for the home side, through the bowling-team binding.
      BowlingTeamLayoutBinding binding_homeTeamLayout = BowlingTeamLayoutBinding.bind(homeTeamLayout);

      id = R.id.inner_container;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.sponsor_logos;
      LinearLayout sponsorLogos = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogos == null) {
        break missingId;
      }

      id = R.id.status_strip;
      ImageView statusStrip = ViewBindings.findChildViewById(rootView, id);
      if (statusStrip == null) {
        break missingId;
      }

      // The cast needs the given root to be a ConstraintLayout; any other view type fails here
      // with a ClassCastException after all the lookups have passed.
      return new CricketGameLiveHomeBowlBinding((ConstraintLayout) rootView, binding_awayTeamLayout,
          cricketGameBtn1, cricketGameBtn2, gameDescription, gameState, gameStateSecondary,
          gameVenue, headlineBgImage, binding_homeTeamLayout, innerContainer, sponsorLogos,
          statusStrip);
    }
    // Example: if game_venue is absent, the first six checks pass, the seventh breaks out with id
    // set to R.id.game_venue, and the message reads "Missing required view with ID: " followed by
    // a name of the form package:id/game_venue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
