/*
 * Holds typed references to the views of the game_stats_overview layout, so callers can reach them
 * without repeated id lookups. Both inflate overloads end in bind. bind looks up each child by id,
 * insists on the required ones and passes everything to the private constructor in one step. An
 * instance therefore exists only once every required view has been found. Fields marked @Nullable
 * may still be null after binding and need a check before use.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.nba.mobileapp.R;

public final class GameStatsOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final RelativeLayout adFrame;

  @Nullable
  public final FrameLayout adImageFrame;

  @Nullable
  public final ImageView adView;

  @NonNull
  public final LinearLayout columnOne;

  @Nullable
  public final LinearLayout columnThree;

  @Nullable
  public final LinearLayout columnTwo;

  @NonNull
  public final FrameLayout gameFlow;

  @NonNull
  public final CardView gameFlowCard;

  @NonNull
  public final ImageView gameflowIcon;

  @NonNull
  public final View headToHead;

  @NonNull
  public final CardView injuryCard;

  @NonNull
  public final FrameLayout injuryFrame;

  @Nullable
  public final TextView overviewLeadersBtn;

  @Nullable
  public final TextView overviewPlyerstatsBtn;

  @Nullable
  public final CardView overviewPlyerstatsBtnLayout;

  @Nullable
  public final FrameLayout relatedMediaFrame;

  @NonNull
  public final FrameLayout scoreGrid;

  @NonNull
  public final FrameLayout scoringFrame;

  @NonNull
  public final FrameLayout shotTracker;

  @Nullable
  public final Button yinzMenuActivityAdButtonClose;

  @NonNull
  public final ProgressSpinner yinzMenuActivitySpinner;

  @NonNull
  public final RelativeLayout yinzMenuActivitySpinnerFrame;

  /**
   * Private, so bind is the only way in; it just assigns and relies on bind having null-checked
   * the required arguments.
   */
  private GameStatsOverviewBinding(@NonNull RelativeLayout rootView, @Nullable RelativeLayout adFrame,
      @Nullable FrameLayout adImageFrame, @Nullable ImageView adView,
      @NonNull LinearLayout columnOne, @Nullable LinearLayout columnThree,
      @Nullable LinearLayout columnTwo, @NonNull FrameLayout gameFlow,
      @NonNull CardView gameFlowCard, @NonNull ImageView gameflowIcon, @NonNull View headToHead,
      @NonNull CardView injuryCard, @NonNull FrameLayout injuryFrame,
      @Nullable TextView overviewLeadersBtn, @Nullable TextView overviewPlyerstatsBtn,
      @Nullable CardView overviewPlyerstatsBtnLayout, @Nullable FrameLayout relatedMediaFrame,
      @NonNull FrameLayout scoreGrid, @NonNull FrameLayout scoringFrame,
      @NonNull FrameLayout shotTracker, @Nullable Button yinzMenuActivityAdButtonClose,
      @NonNull ProgressSpinner yinzMenuActivitySpinner,
      @NonNull RelativeLayout yinzMenuActivitySpinnerFrame) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adImageFrame = adImageFrame;
    this.adView = adView;
    this.columnOne = columnOne;
    this.columnThree = columnThree;
    this.columnTwo = columnTwo;
    this.gameFlow = gameFlow;
    this.gameFlowCard = gameFlowCard;
    this.gameflowIcon = gameflowIcon;
    this.headToHead = headToHead;
    this.injuryCard = injuryCard;
    this.injuryFrame = injuryFrame;
    this.overviewLeadersBtn = overviewLeadersBtn;
    this.overviewPlyerstatsBtn = overviewPlyerstatsBtn;
    this.overviewPlyerstatsBtnLayout = overviewPlyerstatsBtnLayout;
    this.relatedMediaFrame = relatedMediaFrame;
    this.scoreGrid = scoreGrid;
    this.scoringFrame = scoringFrame;
    this.shotTracker = shotTracker;
    this.yinzMenuActivityAdButtonClose = yinzMenuActivityAdButtonClose;
    this.yinzMenuActivitySpinner = yinzMenuActivitySpinner;
    this.yinzMenuActivitySpinnerFrame = yinzMenuActivitySpinnerFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind; after inflate this is the new layout, attached to the parent
    // only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static GameStatsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root are not resolved against any container and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameStatsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent,
    // while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.game_stats_overview, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing required view throws only after the root was already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static GameStatsOverviewBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup; when a required view is missing, the break leaves
    // the block with this value, and the code after the block turns it into the error message.
    int id;
    // Every break missingId jumps straight past the return, to the lines that report the missing
    // id.
    missingId: {
      // Optional views are looked up without a null check, so a missing one simply becomes a null
      // constructor argument.
      id = R.id.ad_frame;
      RelativeLayout adFrame = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_image_frame;
      FrameLayout adImageFrame = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_view;
      ImageView adView = ViewBindings.findChildViewById(rootView, id);

      // First required check; lookups run in this order, so when several required views are
      // missing only the first in this sequence is reported.
      id = R.id.column_one;
      LinearLayout columnOne = ViewBindings.findChildViewById(rootView, id);
      if (columnOne == null) {
        break missingId;
      }

      id = R.id.column_three;
      LinearLayout columnThree = ViewBindings.findChildViewById(rootView, id);

      id = R.id.column_two;
      LinearLayout columnTwo = ViewBindings.findChildViewById(rootView, id);

      // Example: if column_one is found but game_flow is not, id still equals R.id.game_flow at
      // the break, and the exception names that resource.
      id = R.id.game_flow;
      FrameLayout gameFlow = ViewBindings.findChildViewById(rootView, id);
      if (gameFlow == null) {
        break missingId;
      }

      id = R.id.game_flow_card;
      CardView gameFlowCard = ViewBindings.findChildViewById(rootView, id);
      if (gameFlowCard == null) {
        break missingId;
      }

      id = R.id.gameflow_icon;
      ImageView gameflowIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameflowIcon == null) {
        break missingId;
      }

      id = R.id.head_to_head;
      View headToHead = ViewBindings.findChildViewById(rootView, id);
      if (headToHead == null) {
        break missingId;
      }

      id = R.id.injury_card;
      CardView injuryCard = ViewBindings.findChildViewById(rootView, id);
      if (injuryCard == null) {
        break missingId;
      }

      id = R.id.injury_frame;
      FrameLayout injuryFrame = ViewBindings.findChildViewById(rootView, id);
      if (injuryFrame == null) {
        break missingId;
      }

      id = R.id.overview_leaders_btn;
      TextView overviewLeadersBtn = ViewBindings.findChildViewById(rootView, id);

      id = R.id.overview_plyerstats_btn;
      TextView overviewPlyerstatsBtn = ViewBindings.findChildViewById(rootView, id);

      id = R.id.overview_plyerstats_btn_layout;
      CardView overviewPlyerstatsBtnLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.related_media_frame;
      FrameLayout relatedMediaFrame = ViewBindings.findChildViewById(rootView, id);

      id = R.id.score_grid;
      FrameLayout scoreGrid = ViewBindings.findChildViewById(rootView, id);
      if (scoreGrid == null) {
        break missingId;
      }

      id = R.id.scoring_frame;
      FrameLayout scoringFrame = ViewBindings.findChildViewById(rootView, id);
      if (scoringFrame == null) {
        break missingId;
      }

      id = R.id.shot_tracker;
      FrameLayout shotTracker = ViewBindings.findChildViewById(rootView, id);
      if (shotTracker == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_ad_button_close;
      Button yinzMenuActivityAdButtonClose = ViewBindings.findChildViewById(rootView, id);

      id = R.id.yinz_menu_activity_spinner;
      ProgressSpinner yinzMenuActivitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivitySpinner == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_spinner_frame;
      RelativeLayout yinzMenuActivitySpinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivitySpinnerFrame == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new GameStatsOverviewBinding((RelativeLayout) rootView, adFrame, adImageFrame, adView,
          columnOne, columnThree, columnTwo, gameFlow, gameFlowCard, gameflowIcon, headToHead,
          injuryCard, injuryFrame, overviewLeadersBtn, overviewPlyerstatsBtn,
          overviewPlyerstatsBtnLayout, relatedMediaFrame, scoreGrid, scoringFrame, shotTracker,
          yinzMenuActivityAdButtonClose, yinzMenuActivitySpinner, yinzMenuActivitySpinnerFrame);
    }
    // getResourceName gives the package-qualified name (package:type/entry), so the message shows
    // a readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as an exception, not by returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
