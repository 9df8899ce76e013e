package com.belravel.nba.mobile.home.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.ui.recycler.Bindable;
import com.belravel.common.android.ui.recycler.CustomViewTypeInjector;
import com.belravel.common.android.ui.recycler.ViewHolderCreator;

/**
 * Maps items to view types and builds their holders, with types and holders added at runtime.
 */
public interface ViewHolderFactory<T> {
    Bindable<T> createViewHolder(ViewGroup parent, int viewType, RecyclerView recyclerView);

    int getItemViewType(T item);

    void registerCustomViewType(CustomViewTypeInjector<T> injector);

    void putCustomViewHolderCreator(int viewType, ViewHolderCreator<T> viewHolderCreator);
}
