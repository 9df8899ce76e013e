/*
 * Wraps the scorecard_inning_footer layout, which exposes no child views, so the binding carries
 * only its LinearLayout root. inflate creates the tree, optionally adds it to a parent, and passes
 * it to bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class ScorecardInningFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ScorecardInningFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorecardInningFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardInningFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scorecard_inning_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardInningFooterBinding bind(@NonNull View rootView) {
    // With no child lookups that can fail, this null check and the LinearLayout cast below are the
    // only ways bind can throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    return new ScorecardInningFooterBinding((LinearLayout) rootView);
  }
}
