/*
 * Fills a media card from a MediaItem and wires its clicks. bind first sets a generic placeholder
 * for the item's type, then sets the type overlay, the video thumbnail strip, title, date and live
 * badges. When a feature image exists, Glide replaces the placeholder with it, and an item id is
 * handed to IsItemReadTask together with the read overlay. A card click records analytics, shows
 * the read overlay and plays the item through MediaActivity, while share-button clicks go to the
 * single listener set through addOnShareClickListener.
 */
package com.belravel.nba.mobile.home.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.recycler.Bindable;
import com.belravel.common.android.ui.recycler.ShareButtonClick;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.media.MediaIconFactory;
import com.belravel.nba.mobile.util.config.Config;

import nz.org.nzcricket.R;

public class MediaRecyclerViewHolder extends Bindable<MediaItem> implements ShareButtonClick {

    @BindView(R.id.media_card_title)
    TextView titleTextView;
    @BindView(R.id.media_card_date)
    TextView dateTextView;
    @BindView(R.id.media_card_read_overlay)
    View readOverlay;
    @BindView(R.id.media_card_live_active)
    View liveActiveView;
    @BindView(R.id.media_card_live)
    View liveView;
    @BindView(R.id.media_card_image)
    ImageView imageView;
    @BindView(R.id.card_view_media_share_button)
    ImageView shareButton;
    @BindView(R.id.media_card_type_overlay)
    ImageView typeOverlay;
    //bottom thumbnail info
    @BindView(R.id.overlay_text)
    TextView thumbnailText;
    @BindView(R.id.overlay_thumb)
    ImageView thumbnailIcon;
    @BindView(R.id.thumbnail_container)
    View thumbContainer;

    /**
     * Passed on to MediaActivity.playMediaItem on click; the one-argument constructor leaves it
     * null.
     */
    private String leagueParam;
    /**
     * Single slot: addOnShareClickListener replaces any earlier listener, and while it is null
     * share clicks do nothing.
     */
    private View.OnClickListener mShareOnClick;
    private View cardView;

    MediaRecyclerViewHolder(View itemView) {
        this(itemView, null);
    }

    MediaRecyclerViewHolder(View itemView, String leagueParam) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        cardView = itemView;
        this.leagueParam = leagueParam;
    }

    @Override
    @Optional
    public void bind(final MediaItem item) {
        // No-media cards keep their inflated content untouched.
        if (item.typeNoMedia) {
            return;
        }
        final Context context = cardView.getContext();
        // Setting a placeholder first keeps a recycled card from showing the previous item's image
        // before the feature image loads.
        imageView.setImageBitmap(MediaIconFactory.getGenericBitmap(context, item.type));

        if (!item.live_event) {
            // The read check is skipped for live events and for the AFL and AHL_LV apps; the click
            // handler below uses the same test before showing the overlay.
            if (!Config.isAFLApp() && !Config.APP_ID.equalsIgnoreCase("AHL_LV")) {
                // The id falls back from item.id to groupId and is null when both are empty; for
                // example, id "" and groupId "g7" gives "g7".
                String id = TextUtils.isEmpty(item.id) ? (TextUtils.isEmpty(item.groupId) ? null : item.groupId) : item.id;

                if (id != null)
                    new IsItemReadTask(readOverlay, context).execute(id);
            }
            imageView.setImageBitmap(MediaIconFactory.getGenericBitmap(context, item.type));
        }

        // post queues the 16:9 resize of the same three views on the view's message queue, so it
        // runs after bind returns.
        if(Config.isNBADLeagueApp()) {
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    UiUtils.resizeTo16x9(imageView);
                    UiUtils.resizeTo16x9(readOverlay);
                    UiUtils.resizeTo16x9(typeOverlay);
                }
            });
        }

        if (item.type == MediaItem.Type.PHOTOS) {
            typeOverlay.setImageResource(MediaRecyclerViewAdapter.USE_CROPPED_MEDIA_IMAGES ? R.drawable.item_photo_overlay_state : R.drawable.item_overlay_photo);
            typeOverlay.setContentDescription(context.getString(R.string.acc_card_view_media_type_photo));
            typeOverlay.setVisibility(View.VISIBLE);
        } else if (item.type == MediaItem.Type.VIDEO) {
            typeOverlay.setContentDescription(context.getString(R.string.acc_card_view_media_type_video));

        } else if (item.type == MediaItem.Type.NEWS) {
            // Without cropped images, news cards show no type overlay.
            if(MediaRecyclerViewAdapter.USE_CROPPED_MEDIA_IMAGES) {
                typeOverlay.setImageResource(R.drawable.item_news_overlay_state);
                typeOverlay.setContentDescription(context.getString(R.string.acc_card_view_media_type_news));
                typeOverlay.setVisibility(View.VISIBLE);
            }else{
                typeOverlay.setVisibility(View.GONE);
            }
        } else if (item.type == MediaItem.Type.AUDIO) {
            typeOverlay.setImageResource(MediaRecyclerViewAdapter.USE_CROPPED_MEDIA_IMAGES ? R.drawable.item_audio_overlay_state : R.drawable.item_overlay_audio);
            typeOverlay.setContentDescription(context.getString(R.string.acc_card_view_media_type_audio));
            typeOverlay.setVisibility(View.VISIBLE);
        } else if (item.type == MediaItem.Type.MULTIPLE) {
            typeOverlay.setImageResource(R.drawable.multimedia_overlay);
            typeOverlay.setContentDescription(context.getString(R.string.acc_card_view_media_type_multi));
            typeOverlay.setVisibility(View.VISIBLE);
        } else {
            typeOverlay.setVisibility(View.GONE);
        }

        // Must follow the overlay chain above, since for VIDEO it hides an overlay a recycled card
        // may still show.
        bindBottomThumbContainer(item);

        titleTextView.setText(item.title);
        // An empty string clears a date left over from a recycled card.
        if (item.dateObject != null) {
            String formattedDate = DateFormatter.DATE_FORMATTER_MEDIA_LIST.format(item.dateObject);
            dateTextView.setText(formattedDate);
        } else {
            dateTextView.setText("");
        }

        // Both badges are hidden first; live_now wins over live_event, so an item with both set
        // shows only liveActiveView.
        liveActiveView.setVisibility(View.GONE);
        liveView.setVisibility(View.GONE);
        if (item.live_now) {
            liveActiveView.setVisibility(View.VISIBLE);
        } else if (item.live_event) {
            liveView.setVisibility(View.VISIBLE);
        }

        // The listener captures this item and context and replaces the previous item's listener on
        // rebind.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.registerMediaItemClickEvent(item.getResourceMajor(), item.getResourceMinor(), item.id, null);

                if (!item.live_event && !Config.isAFLApp() &&!Config.APP_ID.equalsIgnoreCase("AHL_LV")) {
                    // Shown at once on click, under the same conditions as the read check above,
                    // without waiting for any task.
                    view.findViewById(R.id.media_card_read_overlay).setVisibility(View.VISIBLE);
                }

                MediaActivity.playMediaItem(context, item, null,leagueParam);
            }
        });

        // Glide

        if (!TextUtils.isEmpty(item.featureImageUrl)) {
            // This read check runs whenever a feature image exists, including for live events and
            // the apps skipped above.
            String id = TextUtils.isEmpty(item.id) ? (TextUtils.isEmpty(item.groupId) ? null : item.groupId) : item.id;
            if (id != null)
                new IsItemReadTask(readOverlay, context).execute(id);
            // Without a feature image the placeholder stays and imageView's visibility is left as
            // it was.
            Glide.with(context).load(item.featureImageUrl).into(imageView);
            imageView.setVisibility(View.VISIBLE);
        }

        // Visible only when the item has a non-empty social url.
        if(item.getSocial()!= null && !TextUtils.isEmpty(item.getSocial().url)) {
            DLog.v("SHARE", "Share button being set to VISIBLE as item.getSocial().url = " + item.getSocial().url);
            shareButton.setVisibility(View.VISIBLE);
        } else {
            DLog.v("SHARE", "Share button being set to GONE");
            shareButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only VIDEO shows the thumbnail container; every other type, or none, hides it, since a
     * recycled card may still show it from a video. The null checks are needed because some
     * layouts lack these views.
     */
    private void bindBottomThumbContainer(MediaItem item) {
        if (thumbContainer != null) {
            thumbContainer.setVisibility(View.GONE);
        }
        // Switching on a null enum throws NullPointerException, so a typeless item returns here
        // with the container already hidden.
        if (item.type == null) {
            return;
        }
        switch (item.type) {
            case VIDEO: {
                if (typeOverlay != null) {
                    typeOverlay.setVisibility(View.GONE);
                }

                if (thumbContainer != null) {
                    thumbContainer.setVisibility(View.VISIBLE);
                }

                if (thumbnailIcon != null) {
                    Picasso.get().load(R.drawable.media_icon_video).into(thumbnailIcon);
                }
                break;
            }
        }
    }

    @Optional
    @OnClick(R.id.card_view_media_share_button)
    void onClickShareButton(View v) {
        // Without a listener the click is ignored.
        if(this.mShareOnClick!=null) {
            this.mShareOnClick.onClick(v);
        }
    }

    @Override
    @Optional
    public void addOnShareClickListener(View.OnClickListener onClick) {
        this.mShareOnClick = onClick;
    }
}
