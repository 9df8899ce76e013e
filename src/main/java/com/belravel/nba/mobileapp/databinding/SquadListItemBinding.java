/*
 * Binds the squad_list_item layout, exposing a teamLogo image and a text view inside a
 * LinearLayout root. bind resolves team_logo, then text, and returns a binding only if both are
 * found. The inflate overloads create the tree, attach it to a parent when requested, and delegate
 * to bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class SquadListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView text;

  private SquadListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView teamLogo,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.teamLogo = teamLogo;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false yields the item's own root while still
    // giving it layout params built for that parent.
    View root = inflater.inflate(R.layout.squad_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadListItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id naming it; for example, if team_logo resolves but text
    // does not, the exception reports the ID of text.
    missingId: {
      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SquadListItemBinding((LinearLayout) rootView, teamLogo, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
