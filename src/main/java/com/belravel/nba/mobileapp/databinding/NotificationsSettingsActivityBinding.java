/*
 * Binds notifications_settings_activity, a ScrollView root holding the required LinearLayout
 * table_list_frame. bind casts the root first, then looks up the frame, throwing
 * NullPointerException naming table_list_frame if it is absent. The public root field and getRoot
 * both return that same ScrollView.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class NotificationsSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView; bind fills both from its one argument.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final LinearLayout tableListFrame;

  private NotificationsSettingsActivityBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView root, @NonNull LinearLayout tableListFrame) {
    this.rootView = rootView;
    this.root = root;
    this.tableListFrame = tableListFrame;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notifications_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsSettingsActivityBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a wrong root type fails with ClassCastException
    // before table_list_frame is searched.
    ScrollView root = (ScrollView) rootView;

    int id;
    missingId: {
      id = R.id.table_list_frame;
      LinearLayout tableListFrame = ViewBindings.findChildViewById(rootView, id);
      if (tableListFrame == null) {
        break missingId;
      }

      // rootView is cast again here; both casts yield the same reference that root already holds.
      return new NotificationsSettingsActivityBinding((ScrollView) rootView, root, tableListFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
