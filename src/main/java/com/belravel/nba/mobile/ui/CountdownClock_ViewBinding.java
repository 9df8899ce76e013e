/*
 * Finds each of the clock's four digit views by id under the source view and stores it in the
 * matching field; unbind sets them back to null. A missing id, or a view that is not a TextView,
 * makes findRequiredViewAsType throw, and the quoted field name appears in that error.
 */
package com.belravel.nba.mobile.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.org.nzcricket.R;

public class CountdownClock_ViewBinding implements Unbinder {
  private CountdownClock target;

  public CountdownClock_ViewBinding(CountdownClock target) {
    // Uses the clock itself as the root, which matches ButterKnife.bind(this) in the clock's init.
    this(target, target);
  }

  public CountdownClock_ViewBinding(CountdownClock target, View source) {
    this.target = target;

    target.mDays = Utils.findRequiredViewAsType(source, R.id.days_value, "field 'mDays'", TextView.class);
    target.mHours = Utils.findRequiredViewAsType(source, R.id.hours_value, "field 'mHours'", TextView.class);
    target.mMinutes = Utils.findRequiredViewAsType(source, R.id.minutes_value, "field 'mMinutes'", TextView.class);
    target.mSeconds = Utils.findRequiredViewAsType(source, R.id.seconds_value, "field 'mSeconds'", TextView.class);
  }

  @Override
  public void unbind() {
    CountdownClock target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDays = null;
    target.mHours = null;
    target.mMinutes = null;
    target.mSeconds = null;
  }
}
