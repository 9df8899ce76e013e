package com.belravel.nba.mobile.accounts.api;

/**
 * The account request a listener hears about.
 */
public enum AccountRequestType {
    AUTHENTICATE, GET_COMBINED_PROFILE
}
