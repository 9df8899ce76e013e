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
 * ViewBinding corresponding to the card_view_media_no_crop_short.xml layout.
 */
public final class CardViewMediaNoCropShortBinding implements ViewBinding {

  /**
   * The root view of the card_view_media_no_crop_short layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The linear layout view containing the card item.
   */
  @NonNull
  public final LinearLayout cardViewMediaRoot;

  /**
   * The corresponding share button view in card_view_media_no_crop_short.
   */
  @NonNull
  public final ImageView cardViewMediaShareButton;

  /**
   * The textview view for the date of a media card
   */
  @NonNull
  public final TextView mediaCardDate;

  /**
   * Image view for the image of a media card
   */
  @NonNull
  public final ImageView mediaCardImage;

  /**
   * Both this and mediaCardLiveActive are required; bind throws if either id is absent from the
   * layout.
   */
  @NonNull
  public final ImageView mediaCardLive;

  @NonNull
  public final ImageView mediaCardLiveActive;

  /**
   * The read overlay view in the card_view_media_no_crop_short.
   */
  @NonNull
  public final View mediaCardReadOverlay;

  /**
   * The textview view for the title of the media card
   */
  @NonNull
  public final TextView mediaCardTitle;

  /**
   * Unlike the no-crop card, this layout has a single type overlay and a single read overlay.
   */
  @NonNull
  public final ImageView mediaCardTypeOverlay;

  /**
   * The item overlay binding view in card_view_media_no_crop_short.
   */
  @NonNull
  public final ItemOverlayBinding thumbnailContainer;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private CardViewMediaNoCropShortBinding(@NonNull LinearLayout rootView,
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
   * Inflates {@link CardViewMediaNoCropShortBinding} for the layout with root {@code
   * card_view_media_no_crop_short.xml}.
   */
  @NonNull
  public static CardViewMediaNoCropShortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied; set layout params before adding
    // the view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link CardViewMediaNoCropShortBinding} for the layout with root {@code
   * card_view_media_no_crop_short.xml}.
   */
  @NonNull
  public static CardViewMediaNoCropShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching; the view is added by hand before bind.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_view_media_no_crop_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewMediaNoCropShortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as cardViewMediaRoot; a root of another type fails this cast before any
      // lookup.
      LinearLayout cardViewMediaRoot = (LinearLayout) rootView;

      // Checked in this order; the first null ends the block, so later missing ids go unreported.
      id = R.id.card_view_media_share_button;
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
      // The nested binding is built only after its container is found; its own failures propagate
      // as thrown.
      ItemOverlayBinding binding_thumbnailContainer = ItemOverlayBinding.bind(thumbnailContainer);

      return new CardViewMediaNoCropShortBinding((LinearLayout) rootView, cardViewMediaRoot,
          cardViewMediaShareButton, mediaCardDate, mediaCardImage, mediaCardLive,
          mediaCardLiveActive, mediaCardReadOverlay, mediaCardTitle, mediaCardTypeOverlay,
          binding_thumbnailContainer);
    }
    // id still holds the lookup that broke out, e.g.
    // "com.belravel.nba.mobileapp:id/media_card_title" when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
