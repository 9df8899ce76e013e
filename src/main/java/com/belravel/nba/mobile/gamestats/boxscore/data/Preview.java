package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * The Preview node of a box score. Nothing in this app reads its content.
 */
public class Preview implements Serializable {
    private static final long serialVersionUID = 1L;

    public Preview(Node xml) {
    }
}
