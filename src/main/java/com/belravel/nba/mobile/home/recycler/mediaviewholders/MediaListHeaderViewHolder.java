/*
 * Binds a media item to a header row: the title text is always set, and the action view is shown
 * with a click handler only when the item has a url.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.recycler.Bindable;
import com.belravel.nba.mobile.media.MediaActivity;

import nz.org.nzcricket.R;

/**
 * A section header row of a media list: the item's title, and an action that opens the item's
 * link when it has one.
 */
public class MediaListHeaderViewHolder extends Bindable<MediaItem> {

    private final TextView title;
    private final TextView action;

    public MediaListHeaderViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.media_list_header_title);
        action = itemView.findViewById(R.id.media_list_header_action);
    }

    @Override
    public void bind(final MediaItem item) {
        title.setText(item.title);
        if (TextUtils.isEmpty(item.url)) {
            action.setVisibility(View.GONE);
            // Clearing the listener matters because holders are recycled; a row reused from an
            // item with a link would otherwise still open that link.
            action.setOnClickListener(null);
        } else {
            action.setVisibility(View.VISIBLE);
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null title and league, playMediaItem uses the item's own title and
                    // opens the item the same way as any other.
                    MediaActivity.playMediaItem(v.getContext(), item, null, null);
                }
            });
        }
    }
}
