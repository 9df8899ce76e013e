package com.belravel.nba.mobile.rewards;

import android.content.Context;

import com.belravel.common.android.util.DLog;

/**
 * Reports what the user does to the loyalty (rewards) programme. This app runs no such programme,
 * so a report is only logged.
 */
public class LoyaltyManager {

    public enum UserActionType {
        VIEW_BOX_SCORE
    }

    public static class UserAction {
        public final UserActionType type;

        public UserAction(UserActionType type) {
            this.type = type;
        }
    }

    public static void reportAction(Context context, UserAction action) {
        DLog.v("Loyalty action: " + action.type);
    }
}
