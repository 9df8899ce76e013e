/*
 * Binds the cricket team screen layout, whose NestedScrollView root holds nine required child
 * views: the team name and logo, a background image, three rank labels, a card list container and
 * two LinearLayouts named as buttons. Callers inflate it with or without a parent, or call bind on
 * a view inflated elsewhere; both inflate methods finish in bind. bind looks the ids up in a fixed
 * order and stops at the first absent view, throwing a NullPointerException that carries that
 * view's resource name. The resulting object holds only these view references.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class CricketTeaamActivityBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Text view for the ODI rank; the T20 and Test ranks have their own fields below.
   */
  @NonNull
  public final TextView odiRank;

  @NonNull
  public final TextView t20Rank;

  @NonNull
  public final ImageView teamBgImage;

  /**
   * FrameLayout container for team cards, filled outside this class.
   */
  @NonNull
  public final FrameLayout teamCardsList;

  @NonNull
  public final ImageView teamLogo;

  /**
   * A LinearLayout, so click handling has to be set on the layout itself rather than on a Button.
   */
  @NonNull
  public final LinearLayout teamMatchesButton;

  @NonNull
  public final LinearLayout teamMediaButton;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView testRank;

  /**
   * Reached only from bind, after all nine lookups have returned views.
   */
  private CricketTeaamActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView odiRank, @NonNull TextView t20Rank, @NonNull ImageView teamBgImage,
      @NonNull FrameLayout teamCardsList, @NonNull ImageView teamLogo,
      @NonNull LinearLayout teamMatchesButton, @NonNull LinearLayout teamMediaButton,
      @NonNull TextView teamName, @NonNull TextView testRank) {
    this.rootView = rootView;
    this.odiRank = odiRank;
    this.t20Rank = t20Rank;
    this.teamBgImage = teamBgImage;
    this.teamCardsList = teamCardsList;
    this.teamLogo = teamLogo;
    this.teamMatchesButton = teamMatchesButton;
    this.teamMediaButton = teamMediaButton;
    this.teamName = teamName;
    this.testRank = testRank;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CricketTeaamActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-based layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketTeaamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here; attaching is done by addView so the returned
    // root is this layout's own.
    View root = inflater.inflate(R.layout.cricket_teaam_activity, parent, false);
    // A true attachToParent requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketTeaamActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Every lookup sets id first, so a break leaves the id of the view that was not found.
    missingId: {
      // The order here decides which id is reported when several are missing: odi_rank comes
      // first, test_rank last.
      id = R.id.odi_rank;
      TextView odiRank = ViewBindings.findChildViewById(rootView, id);
      if (odiRank == null) {
        break missingId;
      }

      id = R.id.t20_rank;
      TextView t20Rank = ViewBindings.findChildViewById(rootView, id);
      if (t20Rank == null) {
        break missingId;
      }

      id = R.id.team_bg_image;
      ImageView teamBgImage = ViewBindings.findChildViewById(rootView, id);
      if (teamBgImage == null) {
        break missingId;
      }

      id = R.id.team_cards_list;
      FrameLayout teamCardsList = ViewBindings.findChildViewById(rootView, id);
      if (teamCardsList == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_matches_button;
      LinearLayout teamMatchesButton = ViewBindings.findChildViewById(rootView, id);
      if (teamMatchesButton == null) {
        break missingId;
      }

      id = R.id.team_media_button;
      LinearLayout teamMediaButton = ViewBindings.findChildViewById(rootView, id);
      if (teamMediaButton == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.test_rank;
      TextView testRank = ViewBindings.findChildViewById(rootView, id);
      if (testRank == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a NestedScrollView, even after all the
      // views were found.
      return new CricketTeaamActivityBinding((NestedScrollView) rootView, odiRank, t20Rank,
          teamBgImage, teamCardsList, teamLogo, teamMatchesButton, teamMediaButton, teamName,
          testRank);
    }
    // Example: if team_logo and team_name are both absent, the check for team_logo runs first and
    // breaks out, so only team_logo is named, in the form package:id/team_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
