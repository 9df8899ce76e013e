/*
 * Hands out solid-colour 16:9 placeholder bitmaps, one per media type plus one for a null type.
 * Each is created on first request and then cached in static fields for the rest of the process.
 * getGenericBitmap picks the colour through colorFor and paints a new bitmap through make only on
 * a cache miss. The method is synchronized, so concurrent callers asking for the same type get the
 * same instance.
 */
package com.belravel.nba.mobile.media;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import com.belravel.common.android.model.MediaItem;

import java.util.EnumMap;

import nz.org.nzcricket.R;

/**
 * The placeholder image a media card shows until (or instead of) its own image: one plain 16:9
 * bitmap per media type, made once.
 */
public class MediaIconFactory {

    private static final EnumMap<MediaItem.Type, Bitmap> BITMAPS = new EnumMap<>(MediaItem.Type.class);
    private static Bitmap untyped;

    /**
     * A null type gets the news colour but its own cache slot, since EnumMap does not accept null
     * keys. Every caller shares the returned bitmap.
     */
    public static synchronized Bitmap getGenericBitmap(Context context, MediaItem.Type type) {
        if (type == null) {
            if (untyped == null) {
                untyped = make(context, R.color.media_generic_news);
            }
            return untyped;
        }
        Bitmap bitmap = BITMAPS.get(type);
        if (bitmap == null) {
            bitmap = make(context, colorFor(type));
            BITMAPS.put(type, bitmap);
        }
        return bitmap;
    }

    /**
     * PHOTOS and MULTIPLE share the photo colour, and any type not listed here falls back to the
     * news colour.
     */
    private static int colorFor(MediaItem.Type type) {
        switch (type) {
            case VIDEO:
                return R.color.media_generic_video;
            case PHOTOS:
            case MULTIPLE:
                return R.color.media_generic_photo;
            case AUDIO:
                return R.color.media_generic_audio;
            default:
                return R.color.media_generic_news;
        }
    }

    private static Bitmap make(Context context, int colorRes) {
        // Every pixel is the same colour, so a tiny bitmap keeps the 16:9 shape at 16*9*4 = 576
        // bytes in ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(ContextCompat.getColor(context, colorRes));
        return bitmap;
    }
}
