package com.belravel.nba.mobile.settings.application;

import com.belravel.nba.mobile.c2dm.NotificationTag;

/**
 * Holds the row model of the settings lists; the team notification screen builds its rows from it.
 */
public class ApplicationSettingsActivity {

    /**
     * One row of a settings list: a header, the "All" pair or one tag's enable/disable pair.
     */
    public static class ApplicationSettingsRow {

        public enum Type {
            HEADER, NOTIFICATION_SETTING, NOTIFICATIONS_ALL
        }

        public String header;
        public NotificationTag tag;
        public Type type;

        public ApplicationSettingsRow(String header, Type type) {
            this.header = header;
            this.type = type;
        }

        /**
         * A tag's row, labelled with the tag's description.
         */
        public ApplicationSettingsRow(NotificationTag tag) {
            this.header = tag.description;
            this.tag = tag;
            this.type = Type.NOTIFICATION_SETTING;
        }
    }
}
