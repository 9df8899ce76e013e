/*
 * Binds the tab_segmented_activity layout, which has a LinearLayout root, a required TabLayout and
 * ViewPager, and two containers that may be absent. bind first looks up the two optional
 * containers and keeps whatever it finds, possibly null. It then checks the tabs before the pager
 * and throws naming the first one missing. The inflate overloads create the tree and pass it to
 * bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belravel.nba.mobileapp.R;

public final class TabSegmentedActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * May be null when the layout has no redesign_headline_headline_scroll view; callers must check
   * before use.
   */
  @Nullable
  public final FrameLayout redesignHeadlineHeadlineScroll;

  /**
   * Also nullable: it holds null when no tab_segmented_left_frame view is found beneath the root.
   */
  @Nullable
  public final LinearLayout tabSegmentedLeftFrame;

  @NonNull
  public final TabLayout tabSegmentedTabs;

  @NonNull
  public final ViewPager tabSegmentedViewpager;

  private TabSegmentedActivityBinding(@NonNull LinearLayout rootView,
      @Nullable FrameLayout redesignHeadlineHeadlineScroll,
      @Nullable LinearLayout tabSegmentedLeftFrame, @NonNull TabLayout tabSegmentedTabs,
      @NonNull ViewPager tabSegmentedViewpager) {
    this.rootView = rootView;
    this.redesignHeadlineHeadlineScroll = redesignHeadlineHeadlineScroll;
    this.tabSegmentedLeftFrame = tabSegmentedLeftFrame;
    this.tabSegmentedTabs = tabSegmentedTabs;
    this.tabSegmentedViewpager = tabSegmentedViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSegmentedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSegmentedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.tab_segmented_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSegmentedActivityBinding bind(@NonNull View rootView) {
    // These two views are optional and may be absent from the layout.
    FrameLayout redesignHeadlineHeadlineScroll =
        ViewBindings.findChildViewById(rootView, R.id.redesign_headline_headline_scroll);

    LinearLayout tabSegmentedLeftFrame =
        ViewBindings.findChildViewById(rootView, R.id.tab_segmented_left_frame);

    // Only the tabs and the pager can make bind fail; the optional lookups above never reach this
    // block's error path.
    int id;
    missingId: {
      id = R.id.tab_segmented_tabs;
      TabLayout tabSegmentedTabs = ViewBindings.findChildViewById(rootView, id);
      if (tabSegmentedTabs == null) {
        break missingId;
      }

      id = R.id.tab_segmented_viewpager;
      ViewPager tabSegmentedViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabSegmentedViewpager == null) {
        break missingId;
      }

      // The optional references are passed through as found, so a layout without them still binds
      // as long as both required views exist.
      return new TabSegmentedActivityBinding((LinearLayout) rootView,
          redesignHeadlineHeadlineScroll, tabSegmentedLeftFrame, tabSegmentedTabs,
          tabSegmentedViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
