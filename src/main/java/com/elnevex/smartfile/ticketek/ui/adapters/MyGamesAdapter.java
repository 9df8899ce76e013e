package com.elnevex.smartfile.ticketek.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevex.smartfile.ticketek.db.models.Products;

import java.util.ArrayList;
import java.util.List;

/**
 * The products the user holds tickets for, each with its ticket.
 */
public class MyGamesAdapter extends RecyclerView.Adapter<ProductViewHolder> {

    private List<Products> mProducts = new ArrayList<>();

    public MyGamesAdapter(Context context) {
    }

    /** Shows the given list (the caller's list backs the rows). */
    public void addDataSet(List<Products> products) {
        mProducts = products;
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
