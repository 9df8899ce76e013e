package com.elnevex.smartfile.ticketek.db.models;

/**
 * A ticket of the signed-in user (Tickets/); its id is the id of the product it is for.
 */
public class MyTickets {

    private String id;
    private String seat;

    public String getId() {
        return id;
    }

    public String getSeat() {
        return seat;
    }
}
