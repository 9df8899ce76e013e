package com.belravel.nba.mobile.home.fragment;

import androidx.fragment.app.Fragment;

/**
 * Builds the fragment of a news tab for its feed path (null: the default news feed).
 */
public interface HomeMediaFragmentFactory {

    Fragment instantiateFragment(String newsType);
}
