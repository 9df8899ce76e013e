/*
 * Shared constants for the SDK plus mutable static settings: the non-final fields hold defaults
 * that TicketekConfigurationBuilder overwrites at runtime and that the network and web code read
 * when they need them.
 */
package com.elnevex.smartfile.ticketek.constants;

import java.util.ArrayList;

public class AppConstants  {
    public static final int ERROR_TYPE_EMPTY_LIST=0;
    public static final int ERROR_TYPE_SERVER_ERROR=1;
    public static final int ERROR_TYPE_NO_WEB_ACCESS=2;

    public static final int NORMAL_CALL=0;
    public static final int REFRESH_CALL=1;

    public static final String APP_ID_PREFS_NAME = "app_id_prefs";
    public static final String PREFS_NAME = "app_prefs";
    public static final String SCAN_BARCODE_CODE = "barcode_scan_code";
    public static final String ENTER_BARCODE_INTENT_STRING = "entered_barcode_data";
    /**
     * Requires at least one digit, one lowercase letter, one uppercase letter and one of @#$%^&+=,
     * no whitespace, and eight or more characters: "Abcdef1@" matches, while "abcdef1@" fails for
     * lack of an uppercase letter.
     */
    public static final String PATTERN_PASSWORD = "(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{8,}";
    public static final String EXTRA_INTENT_PURCHASE="purchase_event_tickets";
    public static final String EXTRA_INTENT_REGISTRATION_URL="registration_url";
    public static final String EXTRA_INTENT_EVENT_ID="event_id";
    public static final String SETTINGS_PREFS_NAME = "app_settings_prefs";

    /**
     * Read by TicketekApis.Factory.create when the client is built; it ends with "/" as Retrofit's
     * baseUrl requires.
     */
    public static  String API_BASE_URL="https://203.0.113.10:8091/ticketek_dev_1/";

    public static String products_keyword = "RLA";
    /**
     * Stays null until setProductKeywords is called.
     */
    public static ArrayList<String> products_keywords;

    public static boolean IS_SHOW_ACCOUNT_OPTIONS = true;

    public static String DOMAIN_URL = ".tickets.example";
    public static String HOST_URL_PURCHASE = ".tickets.example";
    public static String USER_AGENT = "Mozilla/5.0 (iPhone; CPU iPhone OS 9_1 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13B143";
    public static String USER_SIGNUP_URL =" https://m.tickets.example/Membership/JoinNow_Default.aspx";
    public static String FORGOT_PASSWORD_URL = "https://members.example/Membership/PasswordForgotten";
    // Intent extra
    public static final String EXTRA_INTENT_IS_TICKET_URL_PROVIDED = "is_show_url";
    public static final String EXTRA_INTENT_TICKET_URL = "extra_ticket_url";
    public static final int COLOR_WHITE = 0xFFFFFFFF;

    public static final int DEFAULT_BARCODE_LENGTH = 9;

    public static String app_sdk_logo="asjdkjsa";

    // Search
    public static final float SEARCH_TEXT_SIZE = 15f;
}
