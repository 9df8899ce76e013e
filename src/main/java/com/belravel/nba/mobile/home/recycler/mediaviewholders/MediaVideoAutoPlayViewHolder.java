/*
 * Binds a media item to a card that holds a still image over a VideoView. The image is reset and
 * loaded first, and any earlier playback is stopped. When the item has a url, the video is
 * prepared and, once ready, started muted and looping with the image hidden. A tap anywhere on the
 * card opens the item through playMediaItem.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.recycler.Bindable;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.media.MediaIconFactory;

import nz.org.nzcricket.R;

/**
 * A video card that plays its video muted and looping in place; the still image covers the video
 * until it is ready. A tap opens the item.
 */
public class MediaVideoAutoPlayViewHolder extends Bindable<MediaItem> {

    private final VideoView videoView;
    private final ImageView imageView;
    private final TextView titleView;

    public MediaVideoAutoPlayViewHolder(View itemView) {
        super(itemView);
        videoView = itemView.findViewById(R.id.video_autoplay_view);
        imageView = itemView.findViewById(R.id.media_card_image);
        titleView = itemView.findViewById(R.id.media_card_title);
    }

    @Override
    public void bind(final MediaItem item) {
        titleView.setText(item.title);
        // Shown again on every bind, because a previous item's prepared video may have hidden it
        // in this recycled holder.
        imageView.setVisibility(View.VISIBLE);
        // The generic bitmap for the item's type stays in place unless Glide loads a feature image
        // over it.
        imageView.setImageBitmap(MediaIconFactory.getGenericBitmap(imageView.getContext(), item.type));
        if (!TextUtils.isEmpty(item.featureImageUrl)) {
            Glide.with(imageView.getContext()).load(item.featureImageUrl).into(imageView);
        }

        // Stops the video of the item this holder showed before, so it does not keep playing under
        // the new item.
        videoView.stopPlayback();
        if (!TextUtils.isEmpty(item.url)) {
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Volume 0 on both channels mutes the card.
                    mp.setVolume(0f, 0f);
                    mp.setLooping(true);
                    // The image is hidden only once the video is ready, so the still image stays
                    // visible while the video loads.
                    imageView.setVisibility(View.GONE);
                    videoView.start();
                }
            });
            videoView.setVideoURI(Uri.parse(item.url));
        }

        // The listener is replaced on each bind, so a tap opens the item that is bound now.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaActivity.playMediaItem(v.getContext(), item, null, null);
            }
        });
    }
}
