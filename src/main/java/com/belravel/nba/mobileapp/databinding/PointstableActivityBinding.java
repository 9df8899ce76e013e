/*
 * Binds pointstable_activity: a LinearLayout root with a ViewPager, a SlidingTabLayout and a year
 * Spinner, all required. inflate builds the view tree and delegates to bind. bind finds each child
 * by id in that order and returns a binding only when all three exist. Otherwise it throws
 * NullPointerException naming the first missing resource.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belravel.common.android.ui.tabs.SlidingTabLayout;
import com.belravel.nba.mobileapp.R;

public final class PointstableActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  /**
   * findChildViewById is generic, so if a view of another class carries this id, the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout pointsTableSlidingTabs;

  @NonNull
  public final Spinner pointsTableYearSpinner;

  private PointstableActivityBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull SlidingTabLayout pointsTableSlidingTabs,
      @NonNull Spinner pointsTableYearSpinner) {
    this.rootView = rootView;
    this.pager = pager;
    this.pointsTableSlidingTabs = pointsTableSlidingTabs;
    this.pointsTableYearSpinner = pointsTableYearSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointstableActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointstableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below when requested and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pointstable_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointstableActivityBinding bind(@NonNull View rootView) {
    int id;
    // The order pager, sliding tabs, year spinner decides which name is reported: if the pager
    // exists but neither other view does, the message names pointsTable_sliding_tabs.
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pointsTable_sliding_tabs;
      SlidingTabLayout pointsTableSlidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (pointsTableSlidingTabs == null) {
        break missingId;
      }

      id = R.id.pointsTable_year_spinner;
      Spinner pointsTableYearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pointsTableYearSpinner == null) {
        break missingId;
      }

      // The constructor receives only values already null-checked above, and the root must be a
      // LinearLayout for the cast.
      return new PointstableActivityBinding((LinearLayout) rootView, pager,
          pointsTableSlidingTabs, pointsTableYearSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
