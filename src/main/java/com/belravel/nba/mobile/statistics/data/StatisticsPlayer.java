package com.belravel.nba.mobile.statistics.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One starter (Player node) of a box score. Nothing in this app reads its content.
 */
public class StatisticsPlayer implements Serializable {
    private static final long serialVersionUID = 1L;

    public StatisticsPlayer(Node xml) {
    }
}
