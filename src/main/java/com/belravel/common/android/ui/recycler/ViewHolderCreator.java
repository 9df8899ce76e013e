package com.belravel.common.android.ui.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds the holder for one view type; null leaves it to the factory's own types.
 */
public interface ViewHolderCreator<T> {
    Bindable<T> create(ViewGroup parent, int viewType, RecyclerView recyclerView);
}
