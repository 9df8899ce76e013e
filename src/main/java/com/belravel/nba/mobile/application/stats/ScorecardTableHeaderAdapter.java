/*
 * Builds the header view for each column of a scorecard table from a CStatsGroup and the section
 * type. A BATTINGSUMMARY section gets a header with no text and a thin line, inset from the left
 * on the first column and from the right on the last. Every other type shows the group's value for
 * the column, with the first column start-aligned and inset using dimension resources.
 */
package com.belravel.nba.mobile.application.stats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravel.common.android.ui.UiUtils;

import de.codecrafters.tableview.TableHeaderAdapter;

import nz.org.nzcricket.R;

public class ScorecardTableHeaderAdapter extends TableHeaderAdapter {
    /**
     * A dip value, passed through UiUtils.pixelsFromDips before it is used as a margin.
     */
    private static final int THIN_HEADER_MARGIN_DIP = 12;

    private CStatsGroup header;
    private CStatsSection.Type sectionType;
    private Context mContext;

    public ScorecardTableHeaderAdapter(Context context, CStatsGroup header, CStatsSection.Type type) {
        super(context);
        this.header = header;
        this.sectionType = type;
        mContext = context;
    }


    @Override
    public View getHeaderView(int columnIndex, ViewGroup parentView) {
        View headerView;
        LayoutInflater inflater = LayoutInflater.from(mContext);

        switch (sectionType) {
            case BATTINGSUMMARY: {
                headerView = inflater.inflate(R.layout.scorecard_header_section_extras, parentView, false);
                View horizontalHeaderLine = headerView.findViewById(R.id.thin_header);

                // With a single column only the left inset is applied, because the last-column
                // check is an else-if.
                if (columnIndex == 0) {
                    ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) horizontalHeaderLine.getLayoutParams());
                    params.leftMargin = UiUtils.pixelsFromDips(THIN_HEADER_MARGIN_DIP, mContext);
                    horizontalHeaderLine.setLayoutParams(params);
                } else if (columnIndex == getColumnCount() - 1) {
                    ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) horizontalHeaderLine.getLayoutParams());
                    params.rightMargin = UiUtils.pixelsFromDips(THIN_HEADER_MARGIN_DIP, mContext);
                    horizontalHeaderLine.setLayoutParams(params);
                }
                break;
            }
            default: {
                headerView = inflater.inflate(R.layout.scorecard_header, parentView, false);
                TextView headerText = headerView.findViewById(R.id.primary_text);
                // Columns past 5 get an empty string from getValueForColumn, so their header is
                // blank.
                headerText.setText(header.getValueForColumn(columnIndex));

                // Only column 0 changes alignment, margin and left padding; other columns keep the
                // layout's settings.
                if (columnIndex == 0) {
                    headerText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                    ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) headerText.getLayoutParams());
                    params.leftMargin = getResources().getDimensionPixelSize(R.dimen.scorecard_primary_text_left_margin);
                    headerText.setLayoutParams(params);
                    headerView.setPadding(getResources().getDimensionPixelSize(R.dimen.scorecard_inning_header_padding),
                            headerView.getPaddingTop(), headerView.getPaddingRight(), headerView.getPaddingBottom());
                }
            }
        }
        return headerView;
    }
}
