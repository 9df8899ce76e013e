/*
 * populateViews sets the list layout, takes the adapter from getAdapter and makes this screen the
 * row click listener. Taps do nothing unless a subclass overrides onItemClick.
 */
package com.belravel.common.android.loading;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belravel.common.android.ui.ArrayListAdapter;

import nz.org.nzcricket.R;

/**
 * Loading screen whose content is one list: the adapter comes from getAdapter, populate fills it.
 */
public abstract class ListLoadingActivity<T> extends LoadingActivity implements AdapterView.OnItemClickListener {

    protected ListView list;
    protected ArrayListAdapter<T> listAdapter;

    protected abstract ArrayListAdapter<T> getAdapter();

    @Override
    protected void populateViews() {
        setContentView(R.layout.core_list_loading_activity);
        list = findViewById(R.id.core_list);
        // listAdapter refers to whatever getAdapter returns at this call, so populate should fill
        // it only after populateViews has run.
        listAdapter = getAdapter();
        list.setAdapter(listAdapter);
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
