/*
 * Tests the media list screen when it is opened with a feed path extra, as the team page opens it.
 * It covers a full and an empty feed, a card view holder reused for a different kind of item, and
 * read state that carries from one list over to another. open builds a new MediaActivity each time
 * and waits for items. row creates and binds a holder straight through the adapter, without
 * layout, so any position can be read or clicked.
 */
package com.belravel.nba.mobile.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInTestServer.waitFor;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.home.recycler.MediaItemViewFactory;
import com.belravel.nba.mobile.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nz.org.nzcricket.R;
import standin.StandInTestServer;

/**
 * The media list screen (as the team page opens it, with a feed path) and the read state of
 * opened items.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaActivityTest {

    @Before
    public void startServer() throws Exception {
        StandInTestServer.setUpPicasso();
        StandInTestServer.start("news");
    }

    @After
    public void stopServer() {
        StandInTestServer.stop();
    }

    /** Creates and binds the row at that position as the list does. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static RecyclerView open(String path) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaActivity.class);
        intent.putExtra("YinzMenuActivity path param", path);
        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.fragment_frame);
        // An empty feed still gives one no-media row, so this wait also returns for "media/empty".
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void feedPathListsAllGroups_emptyFeedShowsNoMediaRow() throws Exception {
        RecyclerView list = open("media/short");
        // "media/short" lists seven items, and the last one, at index 6, is a media card.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(MediaItemViewFactory.TYPE_MEDIA, list.getAdapter().getItemViewType(6));

        RecyclerView empty = open("media/empty");
        assertEquals(1, empty.getAdapter().getItemCount());
        assertEquals(MediaItemViewFactory.TYPE_NO_MEDIA, empty.getAdapter().getItemViewType(0));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void videoCardReboundToANewsItemHidesItsThumbnail() throws Exception {
        RecyclerView list = open("media/short");
        RecyclerView.Adapter adapter = list.getAdapter();
        // Binding position 2 and then position 0 into the same holder acts like recycling: the
        // thumbnail shown for the first binding must be hidden after the second.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(2));
        adapter.bindViewHolder(holder, 2);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.thumbnail_container).getVisibility());
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.thumbnail_container).getVisibility());
    }

    @Test
    public void openedItemShowsAsReadInANewList() throws Exception {
        RecyclerView list = open("media/short");
        row(list, 5).performClick();
        // The list's context is the activity, and it is cast to get that activity's shadow.
        Intent opened = shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Injury update", opened.getStringExtra("YinzMenuActivity title param"));

        // A second activity on the same path picks up the read state from the click above, so read
        // state is not held only by the first list.
        RecyclerView again = open("media/short");
        View read = row(again, 5).findViewById(R.id.media_card_read_overlay);
        View unread = row(again, 6).findViewById(R.id.media_card_read_overlay);
        // The overlay is waited for because it may turn visible after binding; row 6, never
        // opened, must stay GONE.
        waitFor(() -> read.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, unread.getVisibility());
    }
}
