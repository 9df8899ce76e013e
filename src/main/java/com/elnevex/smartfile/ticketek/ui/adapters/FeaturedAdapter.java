/*
 * RecyclerView adapter over a list of Products, with each row created and filled by
 * ProductViewHolder. The list is held by reference: addDataSet swaps in the caller's list, and
 * clearAdapter empties that same list in place.
 */
package com.elnevex.smartfile.ticketek.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevex.smartfile.ticketek.db.models.Products;

import java.util.List;

/**
 * The featured products; a product the user holds a ticket for shows it.
 */
public class FeaturedAdapter extends RecyclerView.Adapter<ProductViewHolder> {

    /**
     * Shared with whoever passed it in, so changes on either side show in the rows after the next
     * notify.
     */
    private List<Products> mProducts;

    public FeaturedAdapter(Context context, List<Products> products) {
        mProducts = products;
    }

    /** Shows the given list (the caller's list backs the rows). */
    public void addDataSet(List<Products> products) {
        mProducts = products;
        notifyDataSetChanged();
    }

    public void clearAdapter() {
        // This empties the caller's list object itself, not a copy.
        mProducts.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ProductViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        holder.bind(mProducts.get(position));
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }
}
