/*
 * Binds mini_countdown_clock, a LinearLayout with text views for days, hours, minutes and seconds
 * plus a separator. All five are required. bind checks them in that order and throws
 * NullPointerException with the resource name of the first one it cannot find, so a returned
 * binding never holds a null field.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

/**
 * View binding class for <code>mini_countdown_clock.xml</code>.
 */
public final class MiniCountdownClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView daysValue;

  @NonNull
  public final TextView hoursValue;

  @NonNull
  public final TextView minutesValue;

  @NonNull
  public final TextView secondsValue;

  @NonNull
  public final TextView separator;

  /**
   * Private; only bind calls it, after confirming every argument is non-null.
   */
  private MiniCountdownClockBinding(@NonNull LinearLayout rootView, @NonNull TextView daysValue,
      @NonNull TextView hoursValue, @NonNull TextView minutesValue, @NonNull TextView secondsValue,
      @NonNull TextView separator) {
    this.rootView = rootView;
    this.daysValue = daysValue;
    this.hoursValue = hoursValue;
    this.minutesValue = minutesValue;
    this.secondsValue = secondsValue;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniCountdownClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniCountdownClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute the root's layout params for that container, even
    // though attaching is deferred.
    View root = inflater.inflate(R.layout.mini_countdown_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniCountdownClockBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the view just searched, so a break leaves the failing id for the
    // message after the block.
    missingId: {
      id = R.id.days_value;
      TextView daysValue = ViewBindings.findChildViewById(rootView, id);
      if (daysValue == null) {
        break missingId;
      }

      id = R.id.hours_value;
      TextView hoursValue = ViewBindings.findChildViewById(rootView, id);
      if (hoursValue == null) {
        break missingId;
      }

      id = R.id.minutes_value;
      TextView minutesValue = ViewBindings.findChildViewById(rootView, id);
      if (minutesValue == null) {
        break missingId;
      }

      // Example: a layout lacking only seconds_value passes the first three checks, then breaks
      // here with id equal to R.id.seconds_value.
      id = R.id.seconds_value;
      TextView secondsValue = ViewBindings.findChildViewById(rootView, id);
      if (secondsValue == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new MiniCountdownClockBinding((LinearLayout) rootView, daysValue, hoursValue,
          minutesValue, secondsValue, separator);
    }
    // Runs only after a break; a successful bind returns inside the block and never reaches this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
