/*
 * Binds the item_overlay layout: a LinearLayout root holding a text view and a thumbnail image,
 * both required. bind finds each by id and either returns a complete binding or throws
 * NullPointerException naming the first one absent. inflate only inflates and delegates to bind.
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

public final class ItemOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView overlayText;

  @NonNull
  public final ImageView overlayThumb;

  private ItemOverlayBinding(@NonNull LinearLayout rootView, @NonNull TextView overlayText,
      @NonNull ImageView overlayThumb) {
    this.rootView = rootView;
    this.overlayText = overlayText;
    this.overlayThumb = overlayThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so whether the root joins parent is decided only by
    // attachToParent below.
    View root = inflater.inflate(R.layout.item_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // overlay_text is checked before overlay_thumb, so when both are missing the error names
      // overlay_text.
      id = R.id.overlay_text;
      TextView overlayText = ViewBindings.findChildViewById(rootView, id);
      if (overlayText == null) {
        break missingId;
      }

      id = R.id.overlay_thumb;
      ImageView overlayThumb = ViewBindings.findChildViewById(rootView, id);
      if (overlayThumb == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, otherwise this cast fails with
      // ClassCastException.
      return new ItemOverlayBinding((LinearLayout) rootView, overlayText, overlayThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
