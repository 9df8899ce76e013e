/*
 * Binds the cricket points-table layout, whose LinearLayout root holds three required LinearLayout
 * containers: one for the legend, one for the standings and one for scrolling standings. Inflating
 * goes through bind, which checks the three ids in order and throws a NullPointerException
 * carrying the resource name of the first one missing. The binding only holds references; filling
 * the containers happens outside it.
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

public final class CricketPointsTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for legend rows; the legend entry binding in this package fits here, though this
   * class adds nothing to it.
   */
  @NonNull
  public final LinearLayout legendLayout;

  @NonNull
  public final LinearLayout standingsFrame;

  @NonNull
  public final LinearLayout standingsScrollFrame;

  /**
   * Private constructor used only by bind, so all three containers are known to exist.
   */
  private CricketPointsTableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout legendLayout, @NonNull LinearLayout standingsFrame,
      @NonNull LinearLayout standingsScrollFrame) {
    this.rootView = rootView;
    this.legendLayout = legendLayout;
    this.standingsFrame = standingsFrame;
    this.standingsScrollFrame = standingsScrollFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CricketPointsTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketPointsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; a true attachToParent then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.cricket_points_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketPointsTableBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id tracks the lookup in progress so the throw below can name the view that broke out.
    missingId: {
      id = R.id.legend_layout;
      LinearLayout legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }

      id = R.id.standings_frame;
      LinearLayout standingsFrame = ViewBindings.findChildViewById(rootView, id);
      if (standingsFrame == null) {
        break missingId;
      }

      id = R.id.standings_scroll_frame;
      LinearLayout standingsScrollFrame = ViewBindings.findChildViewById(rootView, id);
      if (standingsScrollFrame == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails if the layout's top-level view is some other type.
      return new CricketPointsTableBinding((LinearLayout) rootView, legendLayout, standingsFrame,
          standingsScrollFrame);
    }
    // Example: if only standings_scroll_frame is missing, the first two checks pass and the
    // message names standings_scroll_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
