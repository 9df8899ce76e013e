package com.belravel.nba.mobile.util;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.ui.tabs.SlidingTabLayout;

import nz.org.nzcricket.R;

/**
 * A loading screen whose content is a row of tabs over a pager, under a header frame (layout
 * tab_segmented_activity). The subclass gives the pager adapter; populate puts it in the pager
 * and the tab row, on the tab startingPosition the first time.
 */
public abstract class TabSegmentedLoadingActivity extends LoadingActivity {

    protected int startingPosition;
    protected int currentPosition;
    protected FragmentStatePagerAdapter adapter;
    protected ViewPager viewPager;
    private SlidingTabLayout tabs;

    @Override
    protected void populateViews() {
        setContentView(R.layout.tab_segmented_activity);
        viewPager = findViewById(R.id.tab_segmented_viewpager);
        tabs = findViewById(R.id.tab_segmented_tabs);
        tabs.setCustomTabView(R.layout.leaders_tab_view, R.id.leaders_tab_text);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }
        });
        if (!createsTabsFromWebCall()) {
            populate();
        }
    }

    /**
     * The adapter of the tabs, asked for once, when the tabs are first populated.
     */
    @Nullable
    protected abstract FragmentStatePagerAdapter getFragmentPagerAdapter();

    /**
     * The first time, sets up the pager and shows startingPosition; later (a refresh), updates
     * the tabs in place so the pages already made stay.
     */
    @Override
    protected void populate() {
        if (adapter == null) {
            adapter = getFragmentPagerAdapter();
            viewPager.setAdapter(adapter);
            if (adapter != null && startingPosition < adapter.getCount()) {
                viewPager.setCurrentItem(startingPosition, false);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
        tabs.setViewPager(viewPager);
        currentPosition = viewPager.getCurrentItem();
    }

    /**
     * True when the tabs come from the loaded feed (populate runs once it is in); false builds
     * them as the screen is created.
     */
    protected boolean createsTabsFromWebCall() {
        return false;
    }
}
