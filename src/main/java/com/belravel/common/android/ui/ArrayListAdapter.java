/*
 * Every BaseAdapter call resolves a position through the items list: count, item, view type and
 * row all index into it. The framework's getView is routed to the subclass's three-argument
 * getView with the item already looked up. A subclass that returns view types other than 0 must
 * also raise getViewTypeCount to match, since the framework expects types in that range.
 */
package com.belravel.common.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * List adapter over an ArrayList; subclasses build each row in getView(recycled row, item, position).
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflate;
    protected ViewFormatter format = new ViewFormatter();
    protected ArrayList<T> items;

    public ArrayListAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.inflate = LayoutInflater.from(context);
        // A null list becomes an empty one, so getCount gives 0 instead of failing. The list
        // passed in is kept as is, so later outside changes show after notifyDataSetChanged.
        this.items = items == null ? new ArrayList<T>() : items;
    }

    protected abstract View getView(View inRow, T item, int position);

    public void setItems(ArrayList<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        // Makes the attached list view query the count and rows again for the new list.
        notifyDataSetChanged();
    }

    public T itemAtIndex(int position) {
        // A position outside the list throws from ArrayList.get.
        return items.get(position);
    }

    public int getItemViewType(T item) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(itemAtIndex(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return itemAtIndex(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot and not the item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is null when there is no row to recycle, and the subclass must then inflate
        // one.
        return getView(convertView, itemAtIndex(position), position);
    }
}
