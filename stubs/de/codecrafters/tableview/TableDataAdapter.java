/*
 * Stand-in for the data adapter of the codecrafters SortableTableView library
 * (de.codecrafters.tableview), which is not served here. Only the members the app calls,
 * plus what TableView needs to lay the rows out.
 */
package de.codecrafters.tableview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Gives one cell view per row and column of its data list.
 */
public abstract class TableDataAdapter<T> {

    private final Context context;
    private final List<T> data;
    private int firstColumnWidthDp;
    private boolean footerDivider;
    private int footerDividerColor;

    public TableDataAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public abstract View getCellView(int rowIndex, int columnIndex, ViewGroup parentView);

    /**
     * A width above 0 fixes the first column to that many dp; the other columns share the rest.
     */
    public void setFirstColumnWidthDp(int widthDp) {
        this.firstColumnWidthDp = widthDp;
    }

    /**
     * When shown, a 1dp line of the given colour closes every row, the last one included.
     */
    public void setFooterDivider(boolean show, int color) {
        this.footerDivider = show;
        this.footerDividerColor = color;
    }

    int getRowCount() {
        return data == null ? 0 : data.size();
    }

    int getFirstColumnWidthDp() {
        return firstColumnWidthDp;
    }

    boolean hasFooterDivider() {
        return footerDivider;
    }

    int getFooterDividerColor() {
        return footerDividerColor;
    }

}
