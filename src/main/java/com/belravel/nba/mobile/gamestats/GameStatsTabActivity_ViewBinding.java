/*
 * Binds the activity's header container. The constructors look up the view with the headline
 * scroll id, in the window's decor view unless another root is given, and store it in
 * mBoxScoreContainer.
 */
package com.belravel.nba.mobile.gamestats;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.org.nzcricket.R;

public class GameStatsTabActivity_ViewBinding implements Unbinder {
  private GameStatsTabActivity target;

  @UiThread
  public GameStatsTabActivity_ViewBinding(GameStatsTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameStatsTabActivity_ViewBinding(GameStatsTabActivity target, View source) {
    this.target = target;

    target.mBoxScoreContainer = Utils.findRequiredViewAsType(source, R.id.redesign_headline_headline_scroll, "field 'mBoxScoreContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameStatsTabActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBoxScoreContainer = null;
  }
}
