package com.belravel.common.integration.util;

import android.content.Context;
import android.content.Intent;

/**
 * Turns a link (a yc:// app link or a web address) into the screen it opens.
 */
public interface URLResolver {

    enum LaunchType {
        /** Start the screen on top of the current one. */
        PUSH,
        /** Start the screen, bringing an open instance of it to the top instead of a new one. */
        PUSH_TOP,
        /** Only build the intent; the caller starts it. */
        DO_NOT_LAUNCH
    }

    /** The intent for the link (null if nothing handles it), started unless DO_NOT_LAUNCH. */
    Intent intentForUrl(String url, Context context, LaunchType launchType);

    /** Opens the link. */
    Intent resolveUrl(String url, Context context);
}
