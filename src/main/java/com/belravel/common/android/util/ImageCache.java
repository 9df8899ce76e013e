package com.belravel.common.android.util;

import android.graphics.Bitmap;

/**
 * Image fetching of the framework (see ThumbnailCache); callers hear of a fetched image through
 * ImageCacheListener.
 */
public class ImageCache {

    public interface ImageCacheListener {
        /**
         * Called on the handler the fetch was started with; param is the object passed along.
         */
        void onImageRetreived(String urlString, Bitmap image, Object param);
    }
}
