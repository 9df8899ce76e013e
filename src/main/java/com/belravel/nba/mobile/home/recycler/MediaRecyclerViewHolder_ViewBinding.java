/*
 * Connects MediaRecyclerViewHolder's fields to views in a card layout; ButterKnife.bind in the
 * holder's constructor resolves to this class by name. Every lookup here is optional, so a layout
 * without an id leaves that field null instead of failing, which is why the holder null-checks
 * several views. The share button, when present, gets a debouncing listener that forwards to
 * onClickShareButton, and the button is kept so unbind can detach it. unbind nulls every field and
 * may run only once.
 */
package com.belravel.nba.mobile.home.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.org.nzcricket.R;

public class MediaRecyclerViewHolder_ViewBinding implements Unbinder {
  private MediaRecyclerViewHolder target;

  private View shareButtonView;

  public MediaRecyclerViewHolder_ViewBinding(final MediaRecyclerViewHolder target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.media_card_title, "field 'titleTextView'", TextView.class);
    target.dateTextView = Utils.findOptionalViewAsType(source, R.id.media_card_date, "field 'dateTextView'", TextView.class);
    target.readOverlay = source.findViewById(R.id.media_card_read_overlay);
    target.liveActiveView = source.findViewById(R.id.media_card_live_active);
    target.liveView = source.findViewById(R.id.media_card_live);
    target.imageView = Utils.findOptionalViewAsType(source, R.id.media_card_image, "field 'imageView'", ImageView.class);
    // The share button is looked up once and used both for the field and for the click wiring,
    // which is skipped when the layout has no such button.
    view = source.findViewById(R.id.card_view_media_share_button);
    target.shareButton = Utils.castView(view, R.id.card_view_media_share_button, "field 'shareButton'", ImageView.class);
    if (view != null) {
      shareButtonView = view;
      // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
      // onClickShareButton once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickShareButton(clicked);
        }
      });
    }
    target.typeOverlay = Utils.findOptionalViewAsType(source, R.id.media_card_type_overlay, "field 'typeOverlay'", ImageView.class);
    target.thumbnailText = Utils.findOptionalViewAsType(source, R.id.overlay_text, "field 'thumbnailText'", TextView.class);
    target.thumbnailIcon = Utils.findOptionalViewAsType(source, R.id.overlay_thumb, "field 'thumbnailIcon'", ImageView.class);
    target.thumbContainer = source.findViewById(R.id.thumbnail_container);
  }

  @Override
  public void unbind() {
    MediaRecyclerViewHolder target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.dateTextView = null;
    target.readOverlay = null;
    target.liveActiveView = null;
    target.liveView = null;
    target.imageView = null;
    target.shareButton = null;
    target.typeOverlay = null;
    target.thumbnailText = null;
    target.thumbnailIcon = null;
    target.thumbContainer = null;

    // Detaching the listener keeps the button from calling into a holder whose fields are now
    // null.
    if (shareButtonView != null) {
      shareButtonView.setOnClickListener(null);
      shareButtonView = null;
    }
  }
}
