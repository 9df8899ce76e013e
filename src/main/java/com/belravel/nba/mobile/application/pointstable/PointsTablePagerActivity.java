/*
 * Hosts the points table as swipeable pages, one per scroller filter item, with an optional year
 * dropdown. It first loads PointsTableFilterData, and onDataAvailable builds the pager adapter,
 * tabs and spinner from it. On the first load it also selects the current scroller page and
 * installs a page listener. Changing the page or the dropdown writes the new selection into the
 * stored data and calls loadData, whose parameters come from data.getSelections(). Each reload
 * runs onDataAvailable again, which restores the page from the saved index.
 */
package com.belravel.nba.mobile.application.pointstable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belravel.common.android.loading.RxLoadingActivity;
import com.belravel.common.android.ui.tabs.SlidingTabLayout;
import com.belravel.nba.mobile.statistics.player.data.FilterData;
import com.belravel.nba.mobile.util.config.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import nz.org.nzcricket.R;
import rx.Observable;

public class PointsTablePagerActivity extends RxLoadingActivity<PointsTableFilterData> implements AdapterView.OnItemSelectedListener{

    public static final String EXTRA_PATH = "pointsTable pager activity extra path";

    /**
     * Last page index seen. It stops the listener from reloading when the same page is selected
     * again, and it is restored after a reload replaces the adapter.
     */
    private int current;

    private ViewPager mViewPager;

    private PointsTableFragmentPagerAdapter adapter;
    /**
     * The page listener must be added only once. Later loads skip that setup and just restore
     * current.
     */
    private boolean firstload = true;
    private PointsTableFilterData data;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pointstable_activity);
        setTitle("POINTS TABLE");
    }

    @Override
    protected void onDataAvailable(final PointsTableFilterData data) {
        this.data = data;
        // A new adapter is built on every load, so pages are created from the latest filter
        // selections.
        adapter = new PointsTableFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(adapter);
        SlidingTabLayout slidingTabLayout = findViewById(R.id.pointsTable_sliding_tabs);
        slidingTabLayout.setCustomTabView(R.layout.leaders_tab_view, R.id.leaders_tab_text);
        slidingTabLayout.setViewPager(mViewPager);

        FilterData.Filter dropdownFilter = data.getFilterByType(FilterData.Filter.Type.DROPDOWN);
        Spinner spinner = findViewById(R.id.pointsTable_year_spinner);
        if (dropdownFilter != null)
        {
            // Labels come from filterItemsArray while ids come from filterItems, so the spinner
            // position and the item index are taken to match.
            ArrayAdapter<String> filterAdapter = new ArrayAdapter<String>(this, R.layout.dropdown_selector_pointstable, dropdownFilter.filterItemsArray);
            filterAdapter.setDropDownViewResource(R.layout.dropdown_single_item);
            spinner.setAdapter(filterAdapter);
            // The stored selection id must be one of the dropdown's items. If it is not, for
            // example "2019" when the items are "2023" and "2022", the selection falls back to the
            // first item and position 0. That fallback needs at least one item.
            boolean searchFailed = true;
            for (FilterData.FilterItem item : dropdownFilter.filterItems)
            {
                if (item.id.equals(dropdownFilter.currentSelectionId))
                {
                    searchFailed = false;
                    spinner.setSelection(dropdownFilter.positionOfItem(dropdownFilter.currentSelectionId));
                    break;
                }
            }

            if (searchFailed)
            {
                dropdownFilter.currentSelectionId = dropdownFilter.filterItems.get(0).id;
                spinner.setSelection(0);
            }

            // onItemSelected compares the picked id with currentSelectionId, so the selection set
            // above reaches it as an unchanged id and does not reload.
            spinner.setOnItemSelectedListener(this);
            spinner.setVisibility(View.VISIBLE);
        }
        else
        {
            spinner.setVisibility(View.GONE);
        }
        if (firstload)
        {
            FilterData.Filter scrollerFilter = data.getFilterByType(FilterData.Filter.Type.SCROLLER);
            // Opens on the page of the scroller's current selection.
            if (scrollerFilter != null)
                mViewPager.setCurrentItem(scrollerFilter.positionOfItem(data.getCurrentSelection(scrollerFilter)));
            current = mViewPager.getCurrentItem();
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // A page selected again at the same index does nothing.
                    if (position != current)
                    {
                        if (PointsTablePagerActivity.this.data != null)
                        {
                            FilterData.Filter scrollerFilter = PointsTablePagerActivity.this.data.getFilterByType(FilterData.Filter.Type.SCROLLER);
                            // The bounds check skips the selection write for a page with no
                            // matching scroller item, but the reload below still runs.
                            if (scrollerFilter != null && (position < scrollerFilter.filterItems.size()))
                            {
                                FilterData.FilterItem item = scrollerFilter.filterItems.get(position);
                                PointsTablePagerActivity.this.data.setFilterSelection(scrollerFilter, item.id);
                            }

                            // Reloads the filter data with the new selection in its parameters,
                            // and onDataAvailable then runs again.
                            loadData();

                        }
                    }
                    current = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            firstload = false;
        }
        else
        {
            // The reload replaced the adapter, so the page the user was on is selected again.
            mViewPager.setCurrentItem(current);
        }

        postHideSpinner();
    }

    @Override
    protected Class<PointsTableFilterData> getClazz() {
        return PointsTableFilterData.class;
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The same extra is passed to every page as its custom path, so the activity and
                // its fragments load from the same path or both fall back to the standings
                // resource.
                String extraPath = getIntent().getStringExtra(EXTRA_PATH);
                return TextUtils.isEmpty(extraPath) ? getResources().getString(R.string.LOADING_PATH_STANDINGS) : extraPath;
            }
        });
    }

    @Override
    protected Observable<Map<String, String>> getAdditionalParametersMapObservable() {
        return Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() throws Exception {
                Map<String, String> selections = new HashMap<>();
                // Before the first load there is no data yet, so the request goes out with an
                // empty parameter map.
                if (data != null)
                    selections = data.getSelections();
                return selections;
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public boolean getLockToPortrait()
    {
        // Phones are locked to portrait, and tablets are not.
        return !Config.isTABLET;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Called only after onDataAvailable sets this listener, so data is already set here.
        FilterData.Filter dropdownFilter = data.getFilterByType(FilterData.Filter.Type.DROPDOWN);

        if (dropdownFilter != null && dropdownFilter.filterItems != null && (position < dropdownFilter.filterItems.size()))
        {
            // Only reload if necessary
            if (!dropdownFilter.filterItems.get(position).id.equals(dropdownFilter.currentSelectionId))
            {
                data.setFilterSelection(dropdownFilter, dropdownFilter.filterItems.get(position).id);

                postShowSpinner();
                loadData();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public class PointsTableFragmentPagerAdapter extends FragmentStatePagerAdapter {

        public PointsTableFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is built from the filters' selected ids at the moment the pager asks for
            // it, together with the intent's path.
            return PointsTableFragment.createFragment(data.getFilterByType(FilterData.Filter.Type.SCROLLER),
                    data.getFilterByType(FilterData.Filter.Type.DROPDOWN),
                    getIntent().getStringExtra(EXTRA_PATH));
        }

        @Override
        public int getCount() {
            // The page count comes from the first filter in the list, so the data must hold at
            // least one filter.
            return data.filters.get(0).filterItems.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            FilterData.Filter scrollerFilter = data.getFilterByType(FilterData.Filter.Type.SCROLLER);
            // Tab titles are the scroller item names, or empty when there is no scroller filter.
            return scrollerFilter != null ? scrollerFilter.filterItems.get(position).name : "";
        }

    }

    @Override
    protected int getAnalyticsMajorResource() {
        // Resource id that the base class uses for analytics on this screen.
        return R.string.analytics_res_major_pointstable;
    }
}
