/*
 * Binds the cricket pre- and post-game card, checking for eleven required child views under a
 * ConstraintLayout root and keeping them in final fields. Both inflate methods inflate the layout
 * and then hand it to bind, which can also be called on its own with a view inflated elsewhere.
 * The lookups run in a fixed order and stop at the first view not found, which is then reported by
 * resource name in a NullPointerException. A countdown clock widget takes the place the live card
 * gives to team layouts, and a single included team layout is wrapped in a nested binding.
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

import com.belravel.nba.mobile.ui.MiniCountdownClock;
import com.belravel.nba.mobileapp.R;

public final class CricketGamePrePostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom countdown widget, found and stored as its own type so callers can use it without a
   * cast.
   */
  @NonNull
  public final MiniCountdownClock countdownClock;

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
   * One included team layout, bound with the cricket-team binding, stands for both sides here.
   */
  @NonNull
  public final CricketTeamLayoutBinding prePostTeamLayout;

  @NonNull
  public final LinearLayout sponsorLogos;

  @NonNull
  public final ImageView statusStrip;

  /**
   * Only bind calls this, and only once all eleven lookups have succeeded, so every field is
   * non-null.
   */
  private CricketGamePrePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull MiniCountdownClock countdownClock, @NonNull Button cricketGameBtn1,
      @NonNull Button cricketGameBtn2, @NonNull TextView gameDescription,
      @NonNull TextView gameState, @NonNull TextView gameStateSecondary,
      @NonNull TextView gameVenue, @NonNull ImageView headlineBgImage,
      @NonNull CricketTeamLayoutBinding prePostTeamLayout, @NonNull LinearLayout sponsorLogos,
      @NonNull ImageView statusStrip) {
    this.rootView = rootView;
    this.countdownClock = countdownClock;
    this.cricketGameBtn1 = cricketGameBtn1;
    this.cricketGameBtn2 = cricketGameBtn2;
    this.gameDescription = gameDescription;
    this.gameState = gameState;
    this.gameStateSecondary = gameStateSecondary;
    this.gameVenue = gameVenue;
    this.headlineBgImage = headlineBgImage;
    this.prePostTeamLayout = prePostTeamLayout;
    this.sponsorLogos = sponsorLogos;
    this.statusStrip = statusStrip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CricketGamePrePostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketGamePrePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately so bind gets this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.cricket_game_pre_post, parent, false);
    // When true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketGamePrePostBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup first stores its id here, so breaking out leaves the id of the missing view for
    // the error message.
    missingId: {
      id = R.id.countdown_clock;
      MiniCountdownClock countdownClock = ViewBindings.findChildViewById(rootView, id);
      if (countdownClock == null) {
        break missingId;
      }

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

      id = R.id.pre_post_team_layout;
      View prePostTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (prePostTeamLayout == null) {
        break missingId;
      }
      // The included view is bound as a nested cricket-team binding; an exception from that call
      // ends bind without reaching the checks that follow.
      CricketTeamLayoutBinding binding_prePostTeamLayout = CricketTeamLayoutBinding.bind(prePostTeamLayout);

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

      // The root must be a ConstraintLayout or the cast fails.
      return new CricketGamePrePostBinding((ConstraintLayout) rootView, countdownClock,
          cricketGameBtn1, cricketGameBtn2, gameDescription, gameState, gameStateSecondary,
          gameVenue, headlineBgImage, binding_prePostTeamLayout, sponsorLogos, statusStrip);
    }
    // Example: with sponsor_logos absent, the checks before it pass and the message ends with the
    // resource name of sponsor_logos, such as package:id/sponsor_logos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
