package com.belravel.nba.mobile.standings.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.application.pointstable.Points;

/**
 * One team row of a standings table (Standing node): the points table's Points row under the name
 * the table code uses.
 */
public class Standing extends Points {
    private static final long serialVersionUID = 1L;

    public Standing(Node n) {
        super(n);
    }
}
