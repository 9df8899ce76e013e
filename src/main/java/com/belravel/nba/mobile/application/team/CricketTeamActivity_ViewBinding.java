/*
 * Wires CricketTeamActivity's fields and click handlers to views in its layout, and undoes that on
 * unbind. The constructor looks up three required views and attaches debounced click listeners to
 * the media and matches buttons. It keeps those two button views so unbind can detach their
 * listeners later. unbind may be called only once.
 */
package com.belravel.nba.mobile.application.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.org.nzcricket.R;

public class CricketTeamActivity_ViewBinding implements Unbinder {
  private CricketTeamActivity target;

  private View view7f0a0ecf;

  private View view7f0a0ece;

  public CricketTeamActivity_ViewBinding(CricketTeamActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CricketTeamActivity_ViewBinding(final CricketTeamActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is absent or the view
    // has another type.
    target.teamBgImage = Utils.findRequiredViewAsType(source, R.id.team_bg_image, "field 'teamBgImage'", ImageView.class);
    target.teamLogo = Utils.findRequiredViewAsType(source, R.id.team_logo, "field 'teamLogo'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.team_media_button, "method 'mediaClick'");
    view7f0a0ecf = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap starts only one
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mediaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.team_matches_button, "method 'matchesClick'");
    view7f0a0ece = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.matchesClick();
      }
    });
  }

  @Override
  public void unbind() {
    CricketTeamActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamBgImage = null;
    target.teamLogo = null;
    target.teamName = null;

    view7f0a0ecf.setOnClickListener(null);
    view7f0a0ecf = null;
    view7f0a0ece.setOnClickListener(null);
    view7f0a0ece = null;
  }
}
