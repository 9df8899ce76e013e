package com.elnevex.smartfile.ticketek.db.models;

/**
 * A show on sale (Products/), with the user's ticket for it once the lists are matched.
 */
public class Products {

    private String id;
    private String name;
    private String venue;
    private String date;
    private transient MyTickets ticket;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVenue() {
        return venue;
    }

    public String getDate() {
        return date;
    }

    public MyTickets getTicket() {
        return ticket;
    }

    public void setTicket(MyTickets ticket) {
        this.ticket = ticket;
    }

    /** A copy of this show without its ticket, for the row of one of the user's tickets. */
    public Products copy() {
        Products copy = new Products();
        copy.id = id;
        copy.name = name;
        copy.venue = venue;
        copy.date = date;
        return copy;
    }

    @Override
    public String toString() {
        return id + " " + name;
    }
}
