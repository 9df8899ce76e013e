/*
 * Finds the ad image by id under the source view and stores it in adImage; unbind clears it. A
 * missing id or a view that is not an ImageView makes the lookup throw.
 */
package com.belravel.nba.mobile.ui.gameui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.org.nzcricket.R;

public class AdView_ViewBinding implements Unbinder {
  private AdView target;

  public AdView_ViewBinding(AdView target) {
    this(target, target);
  }

  public AdView_ViewBinding(AdView target, View source) {
    this.target = target;

    target.adImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'adImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently passing.
    this.target = null;

    target.adImage = null;
  }
}
