/*
 * Binds the cricket_game_live_home_bat layout, exposing its buttons, text views, images and
 * containers as fields. The away and home team areas are wrapped in nested bindings of two
 * different types. inflate builds the tree and calls bind, which checks twelve child ids in a
 * fixed order and builds each nested binding as soon as its view is found. It then constructs a
 * binding whose fields are all final, and the first absent id makes it throw.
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

public final class CricketGameLiveHomeBatBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; unlike the media card bindings, no public field
   * refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The away side is bound as BowlingTeamLayoutBinding while homeTeamLayout uses
   * BattingTeamLayoutBinding; each id is always bound with its own fixed type.
   */
  @NonNull
  public final BowlingTeamLayoutBinding awayTeamLayout;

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

  @NonNull
  public final BattingTeamLayoutBinding homeTeamLayout;

  /**
   * A child ConstraintLayout found by id, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final LinearLayout sponsorLogos;

  @NonNull
  public final ImageView statusStrip;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private CricketGameLiveHomeBatBinding(@NonNull ConstraintLayout rootView,
      @NonNull BowlingTeamLayoutBinding awayTeamLayout, @NonNull Button cricketGameBtn1,
      @NonNull Button cricketGameBtn2, @NonNull TextView gameDescription,
      @NonNull TextView gameState, @NonNull TextView gameStateSecondary,
      @NonNull TextView gameVenue, @NonNull ImageView headlineBgImage,
      @NonNull BattingTeamLayoutBinding homeTeamLayout, @NonNull ConstraintLayout innerContainer,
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
  public static CricketGameLiveHomeBatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and no parent supplies its
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketGameLiveHomeBatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs. Attaching
    // is done by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cricket_game_live_home_bat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketGameLiveHomeBatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and only the first missing id is reported: if game_state and
      // status_strip are both absent, the message names game_state.
      id = R.id.away_team_layout;
      View awayTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLayout == null) {
        break missingId;
      }
      // Built immediately, so a failure inside the nested bind surfaces before the later ids, such
      // as cricket_game_btn_1, are checked.
      BowlingTeamLayoutBinding binding_awayTeamLayout = BowlingTeamLayoutBinding.bind(awayTeamLayout);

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
      // Same pattern as the away side, but built as a BattingTeamLayoutBinding.
      BattingTeamLayoutBinding binding_homeTeamLayout = BattingTeamLayoutBinding.bind(homeTeamLayout);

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

      // All twelve lookups have succeeded. The root is cast only here, so a root that is not a
      // ConstraintLayout throws ClassCastException only after every child is found.
      return new CricketGameLiveHomeBatBinding((ConstraintLayout) rootView, binding_awayTeamLayout,
          cricketGameBtn1, cricketGameBtn2, gameDescription, gameState, gameStateSecondary,
          gameVenue, headlineBgImage, binding_homeTeamLayout, innerContainer, sponsorLogos,
          statusStrip);
    }
    // Names the failed lookup in full, e.g. "com.belravel.nba.mobileapp:id/away_team_layout" when
    // the away layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName can resolve id because every value it holds at this point is one of the R.id
    // constants assigned above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
