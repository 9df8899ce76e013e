package com.belravel.nba.mobile.accounts.api.base;

/**
 * The sign-in server's error body: {"error": "...", "message": "..."}.
 */
public class SSOErrorResponse {

    private String error;
    private String message;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
