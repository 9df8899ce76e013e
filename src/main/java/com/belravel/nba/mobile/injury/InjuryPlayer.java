package com.belravel.nba.mobile.injury;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One Injury node of a box score. Nothing in this app reads its content.
 */
public class InjuryPlayer implements Serializable {
    private static final long serialVersionUID = 1L;

    public InjuryPlayer(Node xml) {
    }
}
