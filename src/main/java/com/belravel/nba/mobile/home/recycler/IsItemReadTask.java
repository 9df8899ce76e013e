package com.belravel.nba.mobile.home.recycler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Looks up, off the main thread, whether a media item was opened before, and shows the card's
 * read overlay if so (hides it otherwise, so a recycled card does not keep the last item's state).
 */
public class IsItemReadTask extends AsyncTask<String, Void, Boolean> {

    private static final String PREFS = "media_read_items";

    private final WeakReference<View> overlay;
    private final Context context;

    public IsItemReadTask(View readOverlay, Context context) {
        this.overlay = new WeakReference<>(readOverlay);
        this.context = context.getApplicationContext();
    }

    /**
     * Records an item as read; MediaActivity calls this when it opens one.
     */
    public static void markRead(Context context, String id) {
        prefs(context).edit().putBoolean(id, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    protected Boolean doInBackground(String... ids) {
        return prefs(context).getBoolean(ids[0], false);
    }

    @Override
    protected void onPostExecute(Boolean read) {
        View view = overlay.get();
        if (view != null) {
            view.setVisibility(read ? View.VISIBLE : View.GONE);
        }
    }
}
