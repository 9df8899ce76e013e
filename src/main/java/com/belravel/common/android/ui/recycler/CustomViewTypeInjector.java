package com.belravel.common.android.ui.recycler;

/**
 * Chooses a view type for an item, or -1 to leave the choice to the factory.
 */
public interface CustomViewTypeInjector<T> {
    int getViewType(T item);
}
