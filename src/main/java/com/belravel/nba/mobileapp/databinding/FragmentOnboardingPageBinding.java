/*
 * Abstract binding for the onboarding page fragment layout. It exposes three buttons, the HTML
 * content WebView, the title, the skip control and a plain view as final fields, and holds the
 * page and style variables. The subclass implements setPage and setStyle, while getPage and
 * getStyle simply return mPage and mStyle as they stand. The static inflate and bind methods
 * follow the same pattern as the activity binding, but use fragment_onboarding_page.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.onboarding.modern.Page;
import com.belravel.common.android.onboarding.modern.Style;
import com.belravel.nba.mobileapp.R;

/**
 * Data-binding base for fragment_onboarding_page, with the variables page and style. The title is
 * bound from them; the fragment styles the rest itself.
 */
public abstract class FragmentOnboardingPageBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonThree;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final WebView contentViewHtml;

  @NonNull
  public final TextView onboardingTitle;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final View view;

  /**
   * Stays null until a subclass assigns it, and getPage returns it unchanged.
   */
  @Nullable
  protected Page mPage;

  @Nullable
  protected Style mStyle;

  /**
   * The buttons arrive in the order one, three, two, so a caller passing them by position must
   * follow this parameter order.
   */
  protected FragmentOnboardingPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonOne, Button buttonThree, Button buttonTwo,
      WebView contentViewHtml, TextView onboardingTitle, TextView skipButton, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
    this.contentViewHtml = contentViewHtml;
    this.onboardingTitle = onboardingTitle;
    this.skipButton = skipButton;
    this.view = view;
  }

  public abstract void setPage(@Nullable Page page);

  @Nullable
  public Page getPage() {
    return mPage;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A fragment usually passes its container with attachToRoot false, since the fragment manager
    // adds the view itself.
    return ViewDataBinding.<FragmentOnboardingPageBinding>inflateInternal(inflater, R.layout.fragment_onboarding_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingPageBinding>inflateInternal(inflater, R.layout.fragment_onboarding_page, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default binding component.
   */
  public static FragmentOnboardingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (FragmentOnboardingPageBinding)bind(component, view, R.layout.fragment_onboarding_page);
  }
}
