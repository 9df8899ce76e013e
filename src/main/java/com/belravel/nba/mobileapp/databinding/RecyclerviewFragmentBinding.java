/*
 * Binds recyclerview_fragment: a LinearLayout root holding an empty-state text view and a
 * RecyclerView, both required. bind finds them by id, text view first. It either returns a binding
 * with both set or throws NullPointerException naming the first absent resource. The inflate
 * overloads build the tree and pass it to bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class RecyclerviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyStateTextView;

  @NonNull
  public final RecyclerView leadersRecyclerView;

  private RecyclerviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyStateTextView, @NonNull RecyclerView leadersRecyclerView) {
    this.rootView = rootView;
    this.emptyStateTextView = emptyStateTextView;
    this.leadersRecyclerView = leadersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both views reports empty_state_text_view.
      id = R.id.empty_state_text_view;
      TextView emptyStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTextView == null) {
        break missingId;
      }

      id = R.id.leaders_recycler_view;
      RecyclerView leadersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leadersRecyclerView == null) {
        break missingId;
      }

      return new RecyclerviewFragmentBinding((LinearLayout) rootView, emptyStateTextView,
          leadersRecyclerView);
    }
    // Converts the failed id into its qualified resource name; getResourceName itself throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
