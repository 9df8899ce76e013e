package com.elnevex.smartfile.ticketek.db.models;

import java.util.List;

/**
 * The products and the user's tickets, zipped from the two calls so they can be matched.
 */
public class EventsTickets {

    public final List<Products> products;
    public final List<MyTickets> ticketsList;

    public EventsTickets(List<Products> products, List<MyTickets> ticketsList) {
        this.products = products;
        this.ticketsList = ticketsList;
    }

    @Override
    public String toString() {
        return products.size() + " products, " + ticketsList.size() + " tickets";
    }
}
