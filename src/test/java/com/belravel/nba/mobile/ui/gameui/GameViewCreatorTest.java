package com.belravel.nba.mobile.ui.gameui;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameViewCreatorTest {

    /** The game rows are checked through the fixtures screen; a row without a game is an ad. */
    @Test
    public void rowWithoutAGameIsAnAdRow() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        int type = GameViewCreator.getItemViewType(null);

        assertEquals(1234, type);
        assertEquals(AdView.class, GameViewCreator.getViewHolder(parent, type).itemView.getClass());
    }
}
