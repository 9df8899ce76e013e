/*
 * The tab strip is the scroll view's only child and holds one view per page. setViewPager clears
 * the strip, builds the tabs and registers a listener. Each page scroll then moves two things
 * together: the strip's selected position and offset, which place the coloured bar, and the
 * horizontal scroll, which keeps the tab in view. setCustomTabView has to come before
 * setViewPager, because tabs are only built there.
 */
package com.belravel.common.android.ui.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import nz.org.nzcricket.R;

/**
 * A scrolling row of tabs, one per page of a ViewPager (titles from the adapter's page titles),
 * with a coloured bar under the selected one. A tap on a tab shows its page. Tabs are plain
 * text views unless setCustomTabView names a layout and its text view.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * HorizontalScrollView allows a single child, so every tab goes into this LinearLayout and not
     * into the scroll view itself.
     */
    private final TabStrip tabStrip;
    /**
     * 0 means no custom layout, so plain text tabs are built.
     */
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the view's width when the tabs are narrower than the
        // view.
        setFillViewport(true);
        // The team colour is used only when the layout gave no background.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.team_primary));
        }
        tabStrip = new TabStrip(context);
        // With one entry, every tab's bar uses the same colour.
        tabStrip.indicatorColors = new int[]{ContextCompat.getColor(context, R.color.team_secondary)};
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        // Only tabs built by a later setViewPager use this layout.
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    /** Indicator colours; tab i uses colour i modulo their number. */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.indicatorColors = colors;
        tabStrip.invalidate();
    }

    public void setViewPager(ViewPager pager) {
        // The strip is cleared first so a second call does not add a second set of tabs.
        tabStrip.removeAllViews();
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(new PageListener());
            // This needs viewPager already assigned, because populateTabStrip reads its adapter.
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            // Without an adapter, no tabs are built.
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView titleView;
            if (tabViewLayoutId != 0) {
                // Inflated without attaching, so that it is added to the strip only once, below.
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                // If the layout lacks this id, titleView is null and the tab keeps its layout
                // text.
                titleView = tabView.findViewById(tabViewTextViewId);
            } else {
                titleView = createDefaultTabView();
                tabView = titleView;
            }
            if (titleView != null) {
                CharSequence title = adapter.getPageTitle(i);
                titleView.setText(title == null ? "" : title);
            }
            // Each tab captures its own copy of the index, so a tap opens that tab's page.
            final int position = i;
            tabView.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabStrip.addView(tabView);
        }
        // Marks the pager's current tab as selected and places the bar under it before any scroll
        // event arrives.
        tabStrip.onPageScrolled(viewPager.getCurrentItem(), 0);
    }

    private TextView createDefaultTabView() {
        TextView textView = new TextView(getContext());
        // 14 dp becomes pixels at the screen density, for example 28 px at density 2; the cast
        // drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setAllCaps(true);
        textView.setTextColor(Color.WHITE);
        return textView;
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Scrolls so that the tab's left edge, moved by the swiped fraction of its width, sits
            // at the view's left; for a left of 300, a width of 200 and an offset of 0.5, the call
            // is scrollTo(400, 0).
            scrollTo(tab.getLeft() + (int) (offset * tab.getWidth()), 0);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The offset runs from 0 toward 1 as the next page slides in, so the bar and the
            // scroll follow the finger.
            tabStrip.onPageScrolled(position, positionOffset);
            scrollToTab(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // A selection, for example from a tab tap, sets the offset back to 0.
            tabStrip.onPageScrolled(position, 0);
            scrollToTab(position, 0);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private static class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        private final int indicatorHeight;
        private int[] indicatorColors;
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // Without this, a LinearLayout with no background skips onDraw and the bar would never
            // be drawn.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        }

        void onPageScrolled(int position, float offset) {
            selectedPosition = position;
            selectionOffset = offset;
            for (int i = 0; i < getChildCount(); i++) {
                // Setting selected lets selector colours and drawables in the tab views show which
                // page is current.
                getChildAt(i).setSelected(i == position);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View selected = getChildAt(selectedPosition);
            // An empty strip or an empty colour array draws no bar.
            if (selected == null || indicatorColors == null || indicatorColors.length == 0) {
                return;
            }
            int left = selected.getLeft();
            int right = selected.getRight();
            View next = getChildAt(selectedPosition + 1);
            if (selectionOffset > 0f && next != null) {
                // Moves the bar linearly toward the next tab; with left 0 and right 100, a next
                // tab from 100 to 250, and an offset of 0.4, the bar spans 40 to 160.
                left = (int) (selectionOffset * next.getLeft() + (1f - selectionOffset) * left);
                right = (int) (selectionOffset * next.getRight() + (1f - selectionOffset) * right);
            }
            // The colour cycles by position; with 3 colours, tab 4 uses colour 1.
            paint.setColor(indicatorColors[selectedPosition % indicatorColors.length]);
            // A bar indicatorHeight pixels tall runs along the strip's bottom edge.
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
        }
    }
}
