package com.belravel.nba.mobile.gamestats.scores;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One day of a scores feed: its name (the Name attribute) and its games in feed order.
 */
public class ScoresDay implements Iterable<ScoresGame> {

    public String name;
    private List<ScoresGame> games = new ArrayList<>();

    public ScoresDay(Node node) {
        name = node.getAttributeWithName("Name");
        for (Node gameNode : node.getChildrenWithName("Game")) {
            games.add(new ScoresGame(gameNode));
        }
    }

    @Override
    public Iterator<ScoresGame> iterator() {
        return games.iterator();
    }
}
