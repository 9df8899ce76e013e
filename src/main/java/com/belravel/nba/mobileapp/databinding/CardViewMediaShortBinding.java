/*
 * Gives typed field access to the children of the card_view_media_short layout. Each inflate
 * overload inflates the layout and hands the root to bind. bind checks nine child ids in a fixed
 * order, wraps the thumbnail container in an ItemOverlayBinding, and constructs a binding whose
 * fields are all final. The first absent id ends the lookups with an exception naming that id.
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

/**
 * ViewBinding corresponding to the card_view_media_short.xml layout.
 */
public final class CardViewMediaShortBinding implements ViewBinding {

  /**
   * The root view of the card_view_media_short layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final LinearLayout cardViewMediaRoot;

  @NonNull
  public final ImageView cardViewMediaShareButton;

  @NonNull
  public final TextView mediaCardDate;

  @NonNull
  public final ImageView mediaCardImage;

  @NonNull
  public final ImageView mediaCardLive;

  @NonNull
  public final ImageView mediaCardLiveActive;

  @NonNull
  public final View mediaCardReadOverlay;

  @NonNull
  public final TextView mediaCardTitle;

  @NonNull
  public final ImageView mediaCardTypeOverlay;

  /**
   * Holds the nested binding of the included overlay container, not the container View itself.
   */
  @NonNull
  public final ItemOverlayBinding thumbnailContainer;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private CardViewMediaShortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardViewMediaRoot, @NonNull ImageView cardViewMediaShareButton,
      @NonNull TextView mediaCardDate, @NonNull ImageView mediaCardImage,
      @NonNull ImageView mediaCardLive, @NonNull ImageView mediaCardLiveActive,
      @NonNull View mediaCardReadOverlay, @NonNull TextView mediaCardTitle,
      @NonNull ImageView mediaCardTypeOverlay, @NonNull ItemOverlayBinding thumbnailContainer) {
    this.rootView = rootView;
    this.cardViewMediaRoot = cardViewMediaRoot;
    this.cardViewMediaShareButton = cardViewMediaShareButton;
    this.mediaCardDate = mediaCardDate;
    this.mediaCardImage = mediaCardImage;
    this.mediaCardLive = mediaCardLive;
    this.mediaCardLiveActive = mediaCardLiveActive;
    this.mediaCardReadOverlay = mediaCardReadOverlay;
    this.mediaCardTitle = mediaCardTitle;
    this.mediaCardTypeOverlay = mediaCardTypeOverlay;
    this.thumbnailContainer = thumbnailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link CardViewMediaShortBinding} for the layout with root {@code
   * card_view_media_short.xml}.
   */
  @NonNull
  public static CardViewMediaShortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link CardViewMediaShortBinding} for the layout with root {@code
   * card_view_media_short.xml}.
   */
  @NonNull
  public static CardViewMediaShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for LayoutParams, so inflate returns the card's own root for
    // bind. Attaching is done by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_view_media_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewMediaShortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any id is
      // checked.
      LinearLayout cardViewMediaRoot = (LinearLayout) rootView;

      id = R.id.card_view_media_share_button;
      // id is assigned before the search, not after, because the code after the block reads it to
      // name the failure.
      ImageView cardViewMediaShareButton = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMediaShareButton == null) {
        break missingId;
      }

      id = R.id.media_card_date;
      TextView mediaCardDate = ViewBindings.findChildViewById(rootView, id);
      if (mediaCardDate == null) {
        break missingId;
      }

      id = R.id.media_card_image;
      ImageView mediaCardImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaCardImage == null) {
        break missingId;
      }

      id = R.id.media_card_live;
      ImageView mediaCardLive = ViewBindings.findChildViewById(rootView, id);
      if (mediaCardLive == null) {
        break missingId;
      }

      id = R.id.media_card_live_active;
      ImageView mediaCardLiveActive = ViewBindings.findChildViewById(rootView, id);
      if (mediaCardLiveActive == null) {
        break missingId;
      }

      id = R.id.media_card_read_overlay;
      View mediaCardReadOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mediaCardReadOverlay == null) {
        break missingId;
      }

      id = R.id.media_card_title;
      TextView mediaCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaCardTitle == null) {
        break missingId;
      }

      id = R.id.media_card_type_overlay;
      ImageView mediaCardTypeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mediaCardTypeOverlay == null) {
        break missingId;
      }

      id = R.id.thumbnail_container;
      View thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }
      // Built as soon as the container is found; errors from the nested bind come out here, not as
      // the missing-view exception below.
      ItemOverlayBinding binding_thumbnailContainer = ItemOverlayBinding.bind(thumbnailContainer);

      // Reached only after all nine child lookups have returned views.
      return new CardViewMediaShortBinding((LinearLayout) rootView, cardViewMediaRoot,
          cardViewMediaShareButton, mediaCardDate, mediaCardImage, mediaCardLive,
          mediaCardLiveActive, mediaCardReadOverlay, mediaCardTitle, mediaCardTypeOverlay,
          binding_thumbnailContainer);
    }
    // getResourceName gives the full name, e.g.
    // "com.belravel.nba.mobileapp:id/thumbnail_container".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported: if media_card_image and media_card_title are both
    // absent, the message names media_card_image, which is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
