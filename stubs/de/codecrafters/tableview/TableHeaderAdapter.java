/*
 * Stand-in for the header adapter of the codecrafters SortableTableView library
 * (de.codecrafters.tableview), which is not served here. Only the members the app calls,
 * plus what TableView needs to lay the header out.
 */
package de.codecrafters.tableview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * Gives one header view per column. TableView tells it the column count before asking for views.
 */
public abstract class TableHeaderAdapter {

    private final Context context;
    private int columnCount;
    private int firstColumnWidthDp;

    public TableHeaderAdapter(Context context) {
        this.context = context;
    }

    public abstract View getHeaderView(int columnIndex, ViewGroup parentView);

    public int getColumnCount() {
        return columnCount;
    }

    void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public Resources getResources() {
        return context.getResources();
    }

    /**
     * A width above 0 fixes the first column to that many dp; the other columns share the rest.
     */
    public void setFirstColumnWidthDp(int widthDp) {
        this.firstColumnWidthDp = widthDp;
    }

    int getFirstColumnWidthDp() {
        return firstColumnWidthDp;
    }
}
