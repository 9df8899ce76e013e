/*
 * Process-wide holder of the sign-in token. The constructor loads any stored token into mUser.
 * Sign-in stores the token in private preferences and sets mUser through initUser, in that order.
 * isUserLoggedIn reads preferences on every call rather than mUser, so the two views can differ
 * until both are updated.
 */
package com.elnevex.smartfile.ticketek.db.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elnevex.smartfile.ticketek.constants.AppConstants;

/**
 * Keeps the signed-in user: its token in the SDK's preferences, and the user of this run in mUser.
 */
public class UserManager {

    private static final String KEY_TOKEN = "user_token";
    private static UserManager instance;

    public User mUser;
    private final SharedPreferences preferences;

    public static synchronized UserManager getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to the activity that
            // first asked for it.
            instance = new UserManager(context.getApplicationContext());
        }
        return instance;
    }

    private UserManager(Context context) {
        preferences = context.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
        mUser = readUserFromPreferences();
    }

    public boolean isUserLoggedIn() {
        return readUserFromPreferences() != null;
    }

    /** The stored user, or null when no token is stored. */
    public User readUserFromPreferences() {
        String token = preferences.getString(KEY_TOKEN, null);
        // An empty stored token counts the same as no token, so the user is treated as signed out.
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        User user = new User();
        user.setToken(token);
        return user;
    }

    public void writeUserToPreferences(User user) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // isUserLoggedIn sees the token right after this call.
        preferences.edit().putString(KEY_TOKEN, user.getToken()).apply();
    }

    public void initUser(User user) {
        mUser = user;
    }
}
