package com.belravel.nba.mobile.gamestats.boxscore;

import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;

/**
 * The box score screen: in this app it is the match centre under another name.
 */
public class BoxScoreActivity extends GameStatsTabActivity {
}
