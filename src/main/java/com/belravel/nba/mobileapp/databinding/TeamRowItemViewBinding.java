/*
 * Wraps the team_row_item_view layout, giving typed access to a teamLogo image and a teamName
 * FontTextView under a LinearLayout root. bind resolves team_logo and then team_name, and builds
 * the binding only when both are found; otherwise it throws with the first missing ID. The inflate
 * overloads produce the tree and defer to bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class TeamRowItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final FontTextView teamName;

  private TeamRowItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView teamLogo,
      @NonNull FontTextView teamName) {
    this.rootView = rootView;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamRowItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamRowItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_row_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamRowItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_name;
      // The lookup is typed to FontTextView, so a team_name view of another class would fail with
      // ClassCastException at this assignment.
      FontTextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new TeamRowItemViewBinding((LinearLayout) rootView, teamLogo, teamName);
    }
    // id is the ID that failed: R.id.team_logo if the first lookup missed, or R.id.team_name if
    // only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
