/*
 * Feeds a ViewPager from a list of Tab title and path pairs. getCount and getPageTitle read that
 * list directly, and getItem asks the factory held in a static field to build the page for a tab's
 * path.
 */
package com.belravel.nba.mobile.home.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The news tabs of the home screen: one page per tab, built by the app's media fragment factory
 * from the tab's feed path.
 */
public class HomeFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Shared by every adapter instance; it must be set through setHomeMediaFragmentFactory before
     * any page is created, because getItem calls it without a null check.
     */
    private static HomeMediaFragmentFactory sHomeMediaFragmentFactory;

    public static class Tab {
        public final String title;
        public final String path;

        public Tab(String title, String path) {
            this.title = title;
            this.path = path;
        }
    }

    private final List<Tab> tabs;

    public HomeFragmentPagerAdapter(FragmentManager fragmentManager, List<Tab> tabs) {
        super(fragmentManager);
        this.tabs = tabs;
    }

    public static void setHomeMediaFragmentFactory(HomeMediaFragmentFactory factory) {
        sHomeMediaFragmentFactory = factory;
    }

    public static HomeMediaFragmentFactory getHomeMediaFragmentFactory() {
        return sHomeMediaFragmentFactory;
    }

    @Override
    public Fragment getItem(int position) {
        // The state adapter calls this again for a page it has destroyed, so the factory must
        // return a new fragment each time.
        return sHomeMediaFragmentFactory.instantiateFragment(tabs.get(position).path);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
