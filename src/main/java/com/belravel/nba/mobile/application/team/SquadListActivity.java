/*
 * Shows teams as swipeable tabs, with one tab for each item of the first filter in the loaded
 * TeamList. RxLoadingActivity loads the list from the path resource. onDataAvailable then stores
 * it and builds the pager and tabs. The inner adapter reads that stored data each time the pager
 * asks for it, so data must be set before the adapter is attached.
 */
package com.belravel.nba.mobile.application.team;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belravel.common.android.loading.RxLoadingActivity;
import com.belravel.common.android.ui.tabs.SlidingTabLayout;
import com.belravel.nba.mobile.application.fragments.SquadListFragment;
import com.belravel.nba.mobile.data.FilterItem;
import com.belravel.nba.mobile.data.TeamList;

import java.util.concurrent.Callable;

import nz.org.nzcricket.R;
import rx.Observable;

public class SquadListActivity extends RxLoadingActivity<TeamList> {

    private static final String TAG = SquadListActivity.class.getSimpleName();

    private SlidingTabLayout tabLayout;
    private ViewPager pager;

    private TeamList data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Views are looked up right after setContentView, before any data arrives.
        setContentView(R.layout.cricket_squad_list_activity);

        tabLayout = findViewById(R.id.sliding_tabs);
        pager = findViewById(R.id.pager);

        setTitle("TEAMS");
    }

    @Override
    protected void onDataAvailable(TeamList data) {
        Log.v(TAG, "Data Loaded");
        this.data = data;
        // data is assigned first because the adapter reads it through the outer field as soon as
        // the pager queries counts and titles.
        SquadListFragmentPagerAdapter squadListPagerAdapter = new SquadListFragmentPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(squadListPagerAdapter);
        // The custom tab view is set before setViewPager, which builds the tabs.
        tabLayout.setCustomTabView(R.layout.leaders_tab_view, R.id.leaders_tab_text);
        tabLayout.setViewPager(pager);
        postHideSpinner();
    }

    @Override
    protected Class<TeamList> getClazz() {
        return TeamList.class;
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        // fromCallable delays the resource lookup until the observable is subscribed.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getResources().getString(R.string.LOADING_PATH_TEAMS_LIST);
            }
        });
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_teams;
    }

    private class SquadListFragmentPagerAdapter extends FragmentStatePagerAdapter {

        SquadListFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Only the currently selected filter item gets the loaded TeamList passed in; the others
         * get just the query parameter and the item id. E.g. with items A and B and current B,
         * position 1 receives data and position 0 does not.
         */
        @Override
        public Fragment getItem(int position) {

            FilterItem filterItem = data.filters.get(0).filterItems.get(position);
            if(data.filters.get(0).current.equals(filterItem.id)){
                return SquadListFragment.newInstance(data.filters.get(0).queryParam, filterItem.id, data);
            } else {
                return SquadListFragment.newInstance(data.filters.get(0).queryParam, filterItem.id);
            }
        }

        @Override
        public int getCount() { return data.filters.get(0).filterItems.size(); }

        @Override
        public CharSequence getPageTitle(int position) {
            return data.filters.get(0).filterItems.get(position).name;
        }

    }
}
