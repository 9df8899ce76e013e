package com.elnevex.smartfile.ticketek.db.models;

/**
 * The signed-in user as the SignIn/ call returns it; its token goes with every later request.
 */
public class User {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
