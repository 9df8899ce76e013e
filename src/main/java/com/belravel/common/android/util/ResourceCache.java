package com.belravel.common.android.util;

import android.content.Context;

import java.util.HashMap;

/**
 * Looks up resource ids by name once and keeps them.
 */
public class ResourceCache {

    private static final HashMap<String, Integer> stringIds = new HashMap<>();

    /**
     * The id of the app's string resource with that name, or 0 when there is none.
     */
    public static int retrieveStringResourceId(Context context, String name) {
        Integer id = stringIds.get(name);
        if (id == null) {
            id = context.getResources().getIdentifier(name, "string", context.getPackageName());
            stringIds.put(name, id);
        }
        return id;
    }
}
