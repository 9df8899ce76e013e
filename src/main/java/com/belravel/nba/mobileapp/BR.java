package com.belravel.nba.mobileapp;

/**
 * Ids of the data-binding variables (the layouts' variables, as the data-binding compiler would
 * number them).
 */
public class BR {
  public static final int _all = 0;

  public static final int page = 1;

  public static final int style = 2;
}
