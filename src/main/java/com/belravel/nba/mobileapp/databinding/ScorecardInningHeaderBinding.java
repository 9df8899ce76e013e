/*
 * Binds the scorecard_inning_header layout, exposing its ConstraintLayout root, a collapseView
 * text view and a primaryText text view. bind searches for collapse_view first and primary_text
 * second, and builds the binding only when both exist. The inflate overloads simply create the
 * view tree and route it through bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class ScorecardInningHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collapseView;

  @NonNull
  public final TextView primaryText;

  private ScorecardInningHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collapseView, @NonNull TextView primaryText) {
    this.rootView = rootView;
    this.collapseView = collapseView;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorecardInningHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardInningHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scorecard_inning_header, parent, false);
    // The root is added to parent only after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardInningHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so when both views are absent the exception reports
    // collapse_view, the first one checked; a layout missing only primary_text reports
    // primary_text.
    missingId: {
      id = R.id.collapse_view;
      TextView collapseView = ViewBindings.findChildViewById(rootView, id);
      if (collapseView == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root element is of that type.
      return new ScorecardInningHeaderBinding((ConstraintLayout) rootView, collapseView,
          primaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
