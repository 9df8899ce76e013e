/*
 * Binds the CricketNewsFragment containerView field to the containerView view in the inflated
 * layout, and fails at bind time if that view is missing or is not a ViewGroup. unbind clears the
 * field, and a second unbind throws.
 */
package com.belravel.nba.mobile.application.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.org.nzcricket.R;

public class CricketNewsFragment_ViewBinding implements Unbinder {
  private CricketNewsFragment target;

  @UiThread
  public CricketNewsFragment_ViewBinding(CricketNewsFragment target, View source) {
    this.target = target;

    target.containerView = Utils.findRequiredViewAsType(source, R.id.containerView, "field 'containerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CricketNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;
  }
}
