/*
 * Stand-in for the table view of the codecrafters SortableTableView library
 * (de.codecrafters.tableview), which is not served here. It lays out, top to bottom, the header
 * row from its header adapter and one row per data item from its data adapter (no sorting, no
 * scrolling of its own: it sits in the screen's scroll view).
 */
package de.codecrafters.tableview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class TableView<T> extends LinearLayout {

    private int columnCount;
    private TableDataAdapter<T> dataAdapter;
    private TableHeaderAdapter headerAdapter;

    public TableView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        layoutTable();
    }

    public void setDataAdapter(TableDataAdapter<T> dataAdapter) {
        this.dataAdapter = dataAdapter;
        layoutTable();
    }

    public void setHeaderAdapter(TableHeaderAdapter headerAdapter) {
        this.headerAdapter = headerAdapter;
        layoutTable();
    }

    /**
     * Every setter calls this, so each call throws away and rebuilds every header and row view at
     * once; the library's table instead creates data rows on demand through a list.
     */
    private void layoutTable() {
        removeAllViews();
        if (headerAdapter != null) {
            headerAdapter.setColumnCount(columnCount);
            LinearLayout row = newRow();
            for (int column = 0; column < columnCount; column++) {
                addCell(row, headerAdapter.getHeaderView(column, row), column, headerAdapter.getFirstColumnWidthDp());
            }
            addView(row);
        }
        if (dataAdapter != null) {
            for (int rowIndex = 0; rowIndex < dataAdapter.getRowCount(); rowIndex++) {
                LinearLayout row = newRow();
                for (int column = 0; column < columnCount; column++) {
                    addCell(row, dataAdapter.getCellView(rowIndex, column, row), column, dataAdapter.getFirstColumnWidthDp());
                }
                addView(row);
                if (dataAdapter.hasFooterDivider()) {
                    View divider = new View(getContext());
                    divider.setBackgroundColor(dataAdapter.getFooterDividerColor());
                    addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(1)));
                }
            }
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void addCell(LinearLayout row, View cell, int column, int firstColumnWidthDp) {
        if (cell == null) {
            cell = new View(getContext());
        }
        LayoutParams params;
        if (column == 0 && firstColumnWidthDp > 0) {
            params = new LayoutParams(dpToPx(firstColumnWidthDp), ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }
        row.addView(cell, params);
    }

    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
