package com.belravel.common.android.util;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A leader category (Leaders/CategoryN or TopScorers node) of a box score. Nothing in this app
 * reads its content.
 */
public class LeaderGraphStatValue implements Serializable {
    private static final long serialVersionUID = 1L;

    public LeaderGraphStatValue(Node xml) {
    }
}
