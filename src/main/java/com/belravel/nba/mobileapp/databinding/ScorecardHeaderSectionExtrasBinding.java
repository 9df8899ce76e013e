/*
 * Provides access to the scorecard_header_section_extras layout, whose LinearLayout root must
 * contain a view with the ID thin_header. inflate builds the tree and delegates to bind, the
 * single place where the child is checked and the root is cast.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class ScorecardHeaderSectionExtrasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so nothing beyond the base View API is available without a cast.
   */
  @NonNull
  public final View thinHeader;

  private ScorecardHeaderSectionExtrasBinding(@NonNull LinearLayout rootView,
      @NonNull View thinHeader) {
    this.rootView = rootView;
    this.thinHeader = thinHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorecardHeaderSectionExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardHeaderSectionExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scorecard_header_section_extras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardHeaderSectionExtrasBinding bind(@NonNull View rootView) {
    // With one required child there is no labelled block; the lookup result is checked directly
    // and the ID is named inline in the exception.
    View thinHeader = ViewBindings.findChildViewById(rootView, R.id.thin_header);
    if (thinHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.thin_header)));
    }

    return new ScorecardHeaderSectionExtrasBinding((LinearLayout) rootView, thinHeader);
  }
}
