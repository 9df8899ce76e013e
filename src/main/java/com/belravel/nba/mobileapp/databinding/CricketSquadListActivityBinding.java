/*
 * Declares the data-binding type for the squad list screen, exposing its ViewPager and
 * SlidingTabLayout as final fields. Unlike the view bindings beside it, it is abstract: its
 * inflate and bind methods route through the data-binding library, which picks the concrete class
 * for the layout. The overloads without a component pass DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belravel.common.android.ui.tabs.SlidingTabLayout;
import com.belravel.nba.mobileapp.R;

public abstract class CricketSquadListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SlidingTabLayout slidingTabs;

  /**
   * Called by the concrete subclass with the views it has already mapped; the field count goes to
   * the ViewDataBinding superclass.
   */
  protected CricketSquadListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager pager, SlidingTabLayout slidingTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.slidingTabs = slidingTabs;
  }

  @NonNull
  public static CricketSquadListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CricketSquadListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding the library
    // creates for it, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<CricketSquadListActivityBinding>inflateInternal(inflater, R.layout.cricket_squad_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CricketSquadListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CricketSquadListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<CricketSquadListActivityBinding>inflateInternal(inflater, R.layout.cricket_squad_list_activity, null, false, component);
  }

  public static CricketSquadListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CricketSquadListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an already inflated view; the cast holds as long as the view was
    // inflated from this layout.
    return (CricketSquadListActivityBinding)bind(component, view, R.layout.cricket_squad_list_activity);
  }
}
