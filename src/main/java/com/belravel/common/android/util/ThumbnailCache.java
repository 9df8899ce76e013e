/*
 * Keeps up to 100 decoded bitmaps keyed by URL and fills them through asynchronous fetches on the
 * shared feed client. A fetched image is put in the cache before the listener hears of it, so the
 * listener can read it back with cachedImageForUrl.
 */
package com.belravel.common.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.LruCache;

import com.belravel.common.android.loading.FeedRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * In-memory cache of small images (logos) by URL. A missing image is fetched in the background
 * and handed to the listener on the given handler; a fetch that fails reports nothing.
 */
public class ThumbnailCache {

    /**
     * LruCache counts entries here, not bytes, so 100 images of any size are kept and the least
     * recently used one is dropped first.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<>(100);

    public static boolean containsImageForUrl(String url) {
        return cache.get(url) != null;
    }

    public static Bitmap cachedImageForUrl(String url) {
        return cache.get(url);
    }

    /**
     * Fetches whether or not the URL is already cached; a successful fetch replaces the cached
     * copy.
     */
    public static void retreiveImage(final Handler handler, final String url, final ImageCache.ImageCacheListener listener, final Object param) {
        FeedRequest.CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DLog.e("Image fetch failed: " + url, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A non-2xx answer, or a body that BitmapFactory can't decode, gives null; the
                    // listener is then never called.
                    final Bitmap image = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                    if (image == null) {
                        DLog.v("ThumbnailCache", "No image at " + url + " (" + response.code() + ")");
                        return;
                    }
                    cache.put(url, image);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onImageRetreived(url, image, param);
                        }
                    });
                } finally {
                    // Closes the response on every path, including the early return.
                    response.close();
                }
            }
        });
    }
}
