/*
 * Assigns InlineAdViewHolder's adImage from the ad_image view; the lookup is required, so a layout
 * without that id throws when the holder is built. unbind clears the field and throws if called a
 * second time.
 */
package com.belravel.nba.mobile.home.recycler;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.org.nzcricket.R;

public class InlineAdViewHolder_ViewBinding implements Unbinder {
  private InlineAdViewHolder target;

  public InlineAdViewHolder_ViewBinding(InlineAdViewHolder target, View source) {
    this.target = target;

    target.adImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'adImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    InlineAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adImage = null;
  }
}
