package com.belravel.nba.mobile.gamestats.scores;

import android.text.TextUtils;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nz.org.nzcricket.R;

/**
 * A scores feed: its Day nodes in feed order, each holding its Game nodes, and the text to show
 * when there are no games (the Unavailable child, else the app's own text).
 */
public class ScoresData implements Iterable<ScoresDay> {

    public String unavailable;
    private List<ScoresDay> days = new ArrayList<>();

    public ScoresData(Node node) {
        for (Node dayNode : node.getChildrenWithName("Day")) {
            days.add(new ScoresDay(dayNode));
        }
        unavailable = node.getTextForChild("Unavailable");
        if (TextUtils.isEmpty(unavailable))
            unavailable = BaseApplication.getInstance().getResources().getString(R.string.scores_unavailable);
    }

    /**
     * True when no day holds a game.
     */
    public boolean isEmpty() {
        for (ScoresDay day : days) {
            if (day.iterator().hasNext())
                return false;
        }
        return true;
    }

    @Override
    public Iterator<ScoresDay> iterator() {
        return days.iterator();
    }
}
