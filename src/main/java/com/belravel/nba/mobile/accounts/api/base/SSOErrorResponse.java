package com.belravel.nba.mobile.accounts.api.base;

/**
 * The sign-in server's error body, as handed to AccountRequestListener.onFailure. No caller reads
 * it, so the account manager passes null.
 */
public class SSOErrorResponse {
}
