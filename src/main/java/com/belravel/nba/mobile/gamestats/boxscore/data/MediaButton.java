package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * The WatchButton or ListenButton node of a box score. Nothing in this app reads its content.
 */
public class MediaButton implements Serializable {
    private static final long serialVersionUID = 1L;

    public MediaButton(Node xml) {
    }
}
