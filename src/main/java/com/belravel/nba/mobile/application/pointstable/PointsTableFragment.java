/*
 * Shows one page of the points table. createFragment packs the scroller and dropdown query
 * parameters, their selected ids and an optional custom path into the arguments, and onCreate
 * copies them into fields. The loading base class then fetches a PointsTableData from the path and
 * parameters these fields give. onDataAvailable turns the first table's rows into columns and
 * renders the first column in a fixed frame and the rest in a second frame. It bolds the client
 * team's row, fills the legend, and tells the hosting PointsTablePagerActivity to hide its
 * spinner.
 */
package com.belravel.nba.mobile.application.pointstable;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.util.tablet.SortStat;
import com.belravel.nba.mobile.standings.data.Standing;
import com.belravel.nba.mobile.statistics.player.data.FilterData;
import com.belravel.nba.mobile.util.LogoFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

import nz.org.nzcricket.R;
import rx.Observable;

public class PointsTableFragment extends RxLoadingFragment<PointsTableData> {
    public String TAG = "PointsTableFragment";

    private static final String ARG_SCROLLER_QUERY_PARAMETER = "PointsTableFragment Scroller Query Parameter";
    private static final String ARG_SCROLLER_ID = "PointsTableFragment Scroller Query ID";

    private static final String ARG_DROPDOWN_QUERY_PARAMETER = "PointsTableFragment Dropdown Query Parameter";
    private static final String ARG_DROPDOWN_ID = "PointsTableFragment Dropdown Query ID";

    private static final String ARG_CUSTOM_PATH = "PointsTableFragment Custom Path";

    /**
     * These stay null when createFragment got no matching filter or an empty path, because
     * Bundle.getString returns null for absent keys.
     */
    private String mScrollerQueryParameter;
    private String mScrollerId;
    private String mDropdownQueryParameter;
    private String mDropdownId;
    private String customPath;

    View rootView;
    private TextView mEmptyStateTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are expected to come from createFragment.
        Bundle bundle = getArguments();

        mScrollerQueryParameter = bundle.getString(ARG_SCROLLER_QUERY_PARAMETER);
        mScrollerId = bundle.getString(ARG_SCROLLER_ID);
        mDropdownQueryParameter = bundle.getString(ARG_DROPDOWN_QUERY_PARAMETER);
        mDropdownId = bundle.getString(ARG_DROPDOWN_ID);
        customPath = bundle.getString(ARG_CUSTOM_PATH);

        // The fields are filled before super.onCreate, so they are already set during any
        // base-class setup that runs inside it.
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here, because the fragment manager attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.cricket_points_table, container, false);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser)
        {
            // The spinner is shown each time the page becomes visible to the user.
            showSpinner();
        }
    }

    /**
     * A null filter leaves its two keys out of the bundle, so the matching fields read back as
     * null in onCreate.
     */
    public static Fragment createFragment(FilterData.Filter scrollerFilter, FilterData.Filter dropdownFilter, String customPath)
    {
        Bundle bundle = new Bundle();

        if (scrollerFilter != null)
        {
            bundle.putString(ARG_SCROLLER_QUERY_PARAMETER, scrollerFilter.queryParam);
            bundle.putString(ARG_SCROLLER_ID, scrollerFilter.currentSelectionId);
        }

        if (dropdownFilter != null)
        {
            bundle.putString(ARG_DROPDOWN_QUERY_PARAMETER, dropdownFilter.queryParam);
            bundle.putString(ARG_DROPDOWN_ID, dropdownFilter.currentSelectionId);
        }

        // The path is stored only when it is non-empty, so getLoadingPathObservable falls back to
        // the standings path resource.
        if (!TextUtils.isEmpty(customPath))
        {
            bundle.putString(ARG_CUSTOM_PATH, customPath);
        }

        PointsTableFragment fragment = new PointsTableFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void onDataAvailable(final PointsTableData pointsTableData) {
        // Only the first table in the response is rendered.
        PointsTable pointsTable = pointsTableData.pointsTableRows.get(0);
        // determine which row corresponds to the client team
        Iterator<Standing> it = pointsTable.points.iterator();
        int client_row = 0;
        // This finds the client team's row index inside a column, where index 0 is the header.
        // With rows A, B (client) and C, the loop counts A, stops at B with 1, and the increment
        // gives 2, which is B's index after the header. If no row is the client team, three rows
        // give 3 and then 4, which is past the last index, so no row is bolded.
        while (it.hasNext() && !it.next().is_client_team)
            client_row++;
        client_row++;

        ArrayList<ArrayList<SortStat>> columns = getColumns(pointsTable);
        LinearLayout standingsFrame = rootView.findViewById(R.id.standings_frame);
        LinearLayout standingsScrollFrame = rootView.findViewById(R.id.standings_scroll_frame);

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        for(ArrayList<SortStat> column : columns) {

            LinearLayout container = (LinearLayout) inflater.inflate(R.layout.card_view_standings_column, null);
            // Row 0 is the header, so body cells start at 1.
            for(int row=1; row < column.size(); row++) {
                SortStat cell = column.get(row);
                LinearLayout row_view = (LinearLayout) inflater.inflate(R.layout.standings_cell, container, false);
                TextView text_view = row_view.findViewById(R.id.standings_cell_text);
                ImageView image_view = row_view.findViewById(R.id.standings_cell_image);

                // Logo cells show the image from LogoFactory's ALT logo URL and hide the text.
                // When no URL comes back, the cell keeps the layout's default visibility and no
                // text is set.
                if (cell.type == SortStat.Type.LOGO) {
                    String url = LogoFactory.logoUrl(cell.value, LogoFactory.BackgroundType.ALT);
                    if (!TextUtils.isEmpty(url)) {
                        Picasso.get().load(url).into(image_view);
                        image_view.setVisibility(View.VISIBLE);
                        text_view.setVisibility(View.GONE);
                    }
                } else if (cell.type == SortStat.Type.WL) {
                    // Form strings such as "WWL" become coloured HTML that Html.fromHtml renders.
                    String text = getWLColorsForText(cell.value);
                    row_view.setGravity(Gravity.CENTER_HORIZONTAL);
                    text_view.setText(Html.fromHtml(text));
                } else {
                    row_view.setGravity(Gravity.CENTER_HORIZONTAL);
                    text_view.setText(cell.value);
                }

                // Only the text is bolded, so in a logo cell that hid its text the change does not
                // show.
                if (row == client_row)
                    text_view.setTypeface(null, Typeface.BOLD);
                container.addView(row_view);
            }

            SortStat header = column.get(0);
            // The header is built after the body rows and inserted at index 0, so it sits above
            // them in the column.
            LinearLayout row = (LinearLayout) inflater.inflate(R.layout.standings_header_cell, container, false);
            ((TextView) row.findViewById(R.id.standings_header_cell_text)).setText(header.value);
            ((TextView) row.findViewById(R.id.standings_header_cell_text)).setTextColor(getResources().getColor(R.color.primary_text));
            row.setBackgroundColor(getResources().getColor(R.color.team_primary));
            row.setGravity(Gravity.CENTER);
            container.addView(row, 0);

            // The first column goes into standings_frame and every other column into
            // standings_scroll_frame.
            if (columns.indexOf(column) == 0)
                standingsFrame.addView(container);
            else
                standingsScrollFrame.addView(container);
        }

        setupLegend(pointsTableData.legend);
        ((PointsTablePagerActivity) getActivity()).postHideSpinner();
    }

    /**
     * Inflates one view per legend item and appends it to legend_layout in order, with the title
     * and description copied from the item.
     */
    private void setupLegend(Legend legend) {
        LinearLayout legendContainer = rootView.findViewById(R.id.legend_layout);

        for (LegendItem legendItem : legend.legendItems) {
            View view = getLayoutInflater().inflate(R.layout.cricket_legend_single_layout, null);
            TextView titleView = view.findViewById(butterknife.R.id.title);
            TextView descriptionView = view.findViewById(R.id.description);

            titleView.setText(legendItem.title);
            descriptionView.setText(legendItem.description);

            legendContainer.addView(view);
        }
    }

    /**
     * Turns the row-by-row standings into columns. The table's first stats group gives the column
     * count and the header for each column. Each column then takes the i-th stat of every
     * Standing's first group. With 4 headers and 3 standings the result is 4 columns of 4 entries
     * each. Every Standing's first group needs at least that many stats.
     */
    private static ArrayList<ArrayList<SortStat>> getColumns(PointsTable table) {
        ArrayList<ArrayList<SortStat>> columns = new ArrayList<ArrayList<SortStat>>(table.get(0).size());


        for(int i=0;i<table.get(0).count;i++) { // for each column
            ArrayList<SortStat> column = new ArrayList<SortStat>(table.points.size() + 1);
            // add the column header
            column.add(table.get(0).get(i));
            for(int j=0;j<table.points.size();j++) // for each row
                column.add(table.points.get(j).get(0).get(i));
            columns.add(column);
        }

        return columns;
    }

    /**
     * Every uppercase W becomes a green font tag and every uppercase L a red one. For example
     * "WLW" becomes green W, red L, green W. The W tag contains no uppercase L, so the second
     * replace cannot touch the first one's markup.
     */
    private String getWLColorsForText(String text) {
        text = text.replace("W", "<font color=#69bf3e>W</font>"); // does it make sense to move the colors to a res element?
        text = text.replace("L", "<font color=#e4132c>L</font>");
        return text;
    }

    @Override
    protected Class<PointsTableData> getClazz() {
        return PointsTableData.class;
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        // The path is worked out when the observable is subscribed. A custom path from the
        // arguments wins, otherwise the standings path resource is used.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return TextUtils.isEmpty(customPath) ? getResources().getString(R.string.LOADING_PATH_STANDINGS) : customPath;
            }
        });
    }

    @Override
    protected Observable<Map<String, String>> getAdditionalParametersMapObservable() {
        return Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() throws Exception {
                Map<String, String> parameters = new HashMap<String, String>(2);
                parameters.put(mScrollerQueryParameter, mScrollerId);
                parameters.put(mDropdownQueryParameter, mDropdownId);
                return parameters;
            }
        });
    }
}
