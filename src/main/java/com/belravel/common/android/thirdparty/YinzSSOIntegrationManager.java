/*
 * Holds process-wide profile settings for single sign-on: string keys for entries in a profile
 * info map, segment names that label an authentication source, and one shared list of profile
 * update listeners. A single instance is created lazily by getInstance, and init attaches a fresh
 * empty listener list to it. addListener and getListeners both work on that list through the
 * shared instance, and isTicketingSegment checks a segment string against four of the segment
 * constants.
 */
package com.belravel.common.android.thirdparty;

import com.belravel.common.android.interfaces.YCProfileUpdateListener;
import com.belravel.common.android.util.DLog;

import java.util.ArrayList;
import java.util.List;

public class YinzSSOIntegrationManager {

  private static final String TAG = YinzSSOIntegrationManager.class.getSimpleName();

  /***
   * Keys in the profile info map
   */

  public static final String KEY_YINZ_ID = "yinzid";
  public static final String KEY_EMAIL = "email";
  public static final String KEY_NAME = "name";
  public static final String KEY_FIRST_NAME = "first_name";
  public static final String KEY_LAST_NAME = "last_name";
  public static final String KEY_PHONE = "phone";
  public static final String KEY_GENDER = "gender";
  public static final String KEY_DOB = "birth_date";
  public static final String KEY_PROFILE_IMAGE = "image_url";
  public static final String KEY_ABI_OPT_OUT = "abi_optout";
  public static final String KEY_ADDRESS_DIVISION_1 = "profile_division_1";
  public static final String KEY_ADDRESS_POSTAL = "profile_postal";
  public static final String KEY_ADDRESS_STREET_1 = "address_street_1";
  public static final String KEY_ADDRESS_STREET_2 = "address_street_2";
  public static final String KEY_ADDRESS_CITY = "address_city";
  public static final String KEY_FACEBOOK_AGE_RANGE_MIN = "age_range_min";
  public static final String KEY_FAVORITE_PLAYERS = "favorite_players";
  public static final String KEY_STH_PLAN_NAME = "sth_plan_name";

  public static final String KEY_TICKETING_ID = "id_global";
  public static final String KEY_TM_ID_LINKS = "id_links";
  public static final String KEY_PROFILE_PIC = "profile_pic";

  public static final String KEY_FF_LOGIN_TOKEN = "token_login_dcg";
  public static final String KEY_FF_HUB_URL = "url_login_dcg";
  public static final String KEY_INVISION_TOKEN = "token_auth";
  public static final String KEY_SEGMENT = "segment";
  public static final String KEY_VIDEO_FILTER_PRESETS = "filter_presets";
  public static final String KEY_TIMESTAMP_EXPIRATION = "timestamp_expiration";
  public static final String KEY_URBAN_AIRSHIP_CARD_URL = "wgu_card_android_url";
  public static final String KEY_URBAN_AIRSHIP_CARD_TIMESTAMP = "wgu_card_android_timestamp";
  public static final String KEY_SEATGEEK_CRM_ID = "seatgeek_crm_id";

  public static final String SEGMENT_FACEBOOK = "FACEBOOK";
  public static final String SEGMENT_TICKETMASTER = "TICKETMASTER";
  /**
   * The value is the same string that AuthenticationType.toString returns for its
   * TICKETMASTER_ARCHTICS constant.
   */
  public static final String SEGMENT_TICKETMASTER_ARCTICS = "TICKETMASTER_ARCHTICS";
  public static final String SEGMENT_FIVEHUNDREDFRIENDS = "FIVEHUNDREDFRIENDS";
  public static final String SEGMENT_INVISION = "INVISION";
  public static final String SEGMENT_AWSCOGNITO = "AWSCOGNITO";
  public static final String SEGMENT_BELRAVEL = "BELRAVEL";
  public static final String SEGMENT_JANRAIN = "JANRAIN";
  public static final String SEGMENT_GIGYA = "GIGYA";
  public static final String SEGMENT_SEATGEEK = "SEATGEEK";
  public static final String SEGMENT_AXS = "AXS";
  public static final String SEGMENT_USER = "USER";
  public static final String SEGMENT_DEFAULT = "DEFAULT";
  public static final String SEGMENT_COMBINED = "COMBINED";

  public static final String SEGMENT_PHX_SIXTHMAN = "SIXTHMAN-NBA_PHX";


  /**
   * Same string as KEY_STH_PLAN_NAME, so both constants address one map entry.
   */
  public static final String KEY_STH_PLAN_NAME_LONG = "sth_plan_name";

  private static YinzSSOIntegrationManager INSTANCE;

  /**
   * Null until init runs, so addListener throws NullPointerException if called before init.
   */
  private List<YCProfileUpdateListener> listeners; //listeners to notify on the profile getting updated


  /**
   * Must run before addListener or getListeners are used. Calling it again swaps in a new empty
   * list, so listeners added earlier are no longer returned by getListeners.
   */
  public static void init() {
    INSTANCE = YinzSSOIntegrationManager.getInstance();
    INSTANCE.listeners = new ArrayList<YCProfileUpdateListener>();
  }

  /**
   * The outer null check skips locking once the instance exists. The second check inside the lock
   * stops two threads that both saw null from each creating an instance. Logs at verbose level on
   * every call.
   */
  public static YinzSSOIntegrationManager getInstance() {
    DLog.v(TAG, "Getting YinzSDKIntegrationManager instance.");
    if (INSTANCE == null) {
      synchronized (YinzSSOIntegrationManager.class) {
        if (INSTANCE == null) {
          INSTANCE = new YinzSSOIntegrationManager();
        }
      }
    }
    return INSTANCE;
  }

  public void addListener(YCProfileUpdateListener listener) {
    // Writes through INSTANCE rather than this, so every caller shares one list, and adding the
    // same listener twice stores it twice.
    INSTANCE.listeners.add(listener);
  }

  public List<YCProfileUpdateListener> getListeners() {
    // Returns the live list itself, so any change a caller makes is seen by every other user.
    return INSTANCE.listeners;
  }


  /**
   * Exact, case-sensitive match against the AXS, TICKETMASTER_ARCHTICS, TICKETMASTER and SEATGEEK
   * segments: "SEATGEEK" gives true, while "seatgeek" or "FACEBOOK" give false. A null argument
   * throws NullPointerException because equals is called on it.
   */
  public boolean isTicketingSegment(String authenticationType) {
    return authenticationType.equals(SEGMENT_AXS) ||
        authenticationType.equals(SEGMENT_TICKETMASTER_ARCTICS) ||
        authenticationType.equals(SEGMENT_TICKETMASTER) ||
        authenticationType.equals(SEGMENT_SEATGEEK);
  }
}
