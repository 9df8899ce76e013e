package com.belravel.nba.mobile.media;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.loading.RxLoadingActivity;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.home.recycler.IsItemReadTask;
import com.belravel.nba.mobile.home.recycler.MediaRecyclerViewAdapter;
import com.belravel.nba.mobile.media.data.MediaData;
import com.belravel.nba.mobile.media.data.MediaGroup;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import nz.org.nzcricket.R;
import rx.Observable;

/**
 * A media list screen: the media feed at the path of the extra "YinzMenuActivity path param" (the
 * default media feed without one), as one list of cards, or a single no-media row when the feed
 * holds no items. Also opens single media items (playMediaItem).
 */
public class MediaActivity extends RxLoadingActivity<MediaData> {

    private MediaRecyclerViewAdapter adapter;

    /**
     * Opens a media item: marks it read, then shows its web link in WebActivity, or hands any
     * other link (a ycurl) to the URL resolver. An item without a link opens nothing.
     * title replaces the item's title on the opened screen when not null. leagueParam names the
     * league of a multi-league list; this single-league app opens items the same way for any.
     */
    public static void playMediaItem(Context context, MediaItem item, String title, String leagueParam) {
        String id = TextUtils.isEmpty(item.id) ? item.groupId : item.id;
        if (!TextUtils.isEmpty(id)) {
            IsItemReadTask.markRead(context, id);
        }
        if (TextUtils.isEmpty(item.url)) {
            return;
        }
        Intent intent;
        if (item.url.startsWith("http")) {
            intent = new Intent(context, WebActivity.class);
            intent.putExtra(YinzMenuActivity.EXTRA_URL, item.url);
            intent.putExtra(YinzMenuActivity.EXTRA_TITLE, title != null ? title : item.title);
            intent.putExtra(YinzMenuActivity.EXTRA_MAJOR_RES, item.getResourceMajor());
            intent.putExtra(YinzMenuActivity.EXTRA_MINOR_RES, item.id);
        } else {
            intent = YCUrlResolver.get().intentForUrl(item.url, context, URLResolver.LaunchType.DO_NOT_LAUNCH);
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    protected void populateViews() {
        setContentView(R.layout.activity_recycler_view);
        RecyclerView recyclerView = findViewById(R.id.fragment_frame);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MediaRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDataAvailable(@NonNull MediaData data) {
        ArrayList<MediaItem> items = new ArrayList<>();
        for (MediaGroup group : data) {
            for (MediaItem item : group) {
                item.setResourceMajor(getString(R.string.analytics_res_major_media));
                item.setResourceMinor(Integer.toString(items.size()));
                items.add(item);
            }
        }
        if (items.isEmpty()) {
            items.add(new MediaItem());
        }
        adapter.setItems(items.toArray(new MediaItem[items.size()]));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected Class<MediaData> getClazz() {
        return MediaData.class;
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return TextUtils.isEmpty(path) ? getString(R.string.LOADING_PATH_MEDIA_SHORT) : path;
            }
        });
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_media;
    }
}
