package com.belravel.nba.mobile.ui.gameui;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.scores.ScoresData;
import com.belravel.nba.mobile.gamestats.scores.ScoresGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameViewCreatorTest {

    private static String rowFor(FrameLayout parent, ScoresGame game) {
        int type = GameViewCreator.getItemViewType(game);
        GameViewCreator.GameViewHolder holder = GameViewCreator.getViewHolder(parent, type);
        return type + " " + holder.itemView.getClass().getSimpleName()
                + (holder.itemView.findViewById(nz.org.nzcricket.R.id.batting_team_name) == null ? ""
                : " home " + (((CurrentView) holder.itemView).homeTeamName.getId() == nz.org.nzcricket.R.id.batting_team_name ? "bats" : "bowls"));
    }

    @Test
    public void rowTypeFollowsStateAndTheBattingSide() throws Exception {
        List<ScoresGame> games = new ArrayList<>();
        try (InputStream in = new FileInputStream("src/test/resources/fixtures/scores@season=2024&type=odi")) {
            new ScoresData(Node.parse(in)).forEach(day -> day.forEach(games::add));
        }
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // P = preview, L (anything but P and F) = live, F = final; a row without a game is an ad.
        assertEquals("1 PreviewView", rowFor(parent, games.get(0)));
        assertEquals("3 CurrentView home bats", rowFor(parent, games.get(1)));
        assertEquals("2 CurrentView home bowls", rowFor(parent, games.get(2)));
        assertEquals("4 FinalView", rowFor(parent, games.get(3)));
        assertEquals("1234 AdView", GameViewCreator.getItemViewType(null) + " "
                + GameViewCreator.getViewHolder(parent, GameViewCreator.getItemViewType(null)).itemView.getClass().getSimpleName());
    }
}
