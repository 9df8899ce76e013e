package com.elnevex.smartfile.ticketek.ui.adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * The products the user holds tickets for, each with its ticket: the same rows as the featured list.
 */
public class MyGamesAdapter extends FeaturedAdapter {

    public MyGamesAdapter(Context context) {
        super(context, new ArrayList<>());
    }
}
