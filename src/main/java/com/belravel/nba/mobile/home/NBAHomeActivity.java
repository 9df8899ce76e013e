package com.belravel.nba.mobile.home;

/**
 * The home screen under the name the cards-style apps use.
 */
public class NBAHomeActivity extends HomeActivity {
}
