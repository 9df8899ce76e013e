/*
 * Row view holder shared by the product adapters. create inflates the row layout, the constructor
 * finds the three text views and applies the SDK font to the name when one is loaded, and bind
 * fills them from a Products. The ticket line appears only when a ticket has been matched to the
 * product.
 */
package com.elnevex.smartfile.ticketek.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.integrations.ticketeklibrary.R;
import com.elnevex.smartfile.ticketek.TicketekApplication;
import com.elnevex.smartfile.ticketek.db.models.Products;

/**
 * One product row of the featured and my-games lists: name, date and venue, and the user's ticket.
 */
class ProductViewHolder extends RecyclerView.ViewHolder {

    private final TextView name;
    private final TextView details;
    private final TextView ticket;

    static ProductViewHolder create(ViewGroup parent) {
        // Passing false leaves attaching to RecyclerView while still using the parent's layout
        // params.
        return new ProductViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ticketek_product, parent, false));
    }

    private ProductViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.textView_product_name);
        details = itemView.findViewById(R.id.textView_product_details);
        ticket = itemView.findViewById(R.id.textView_product_ticket);
        // When no helper is set, the name keeps the font from the layout.
        if (TicketekApplication.typeFaceHelper != null) {
            name.setTypeface(TicketekApplication.typeFaceHelper.getRobotoMedium());
        }
    }

    void bind(Products product) {
        name.setText(product.getName());
        // The date and venue fill the two format arguments of ticketek_product_details, in that
        // order.
        details.setText(itemView.getContext().getString(R.string.ticketek_product_details, product.getDate(), product.getVenue()));
        if (product.getTicket() != null) {
            ticket.setVisibility(View.VISIBLE);
            ticket.setText(itemView.getContext().getString(R.string.ticketek_product_ticket, product.getTicket().getSeat()));
        } else {
            // Hiding is needed because rows are reused; a row that once showed a ticket would
            // otherwise keep it for a product without one.
            ticket.setVisibility(View.GONE);
        }
    }
}
