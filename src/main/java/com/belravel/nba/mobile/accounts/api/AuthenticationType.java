/*
 * Names the sign-in providers an account can use and converts between them and their string forms.
 * fromString parses without regard to case, accepts several spellings for some providers and maps
 * null or unmatched text to NONE. toString writes one fixed string per constant and falls back to
 * "NONE". For every constant except TICKETMASTER_HOST, the string from toString parses back to
 * that same constant.
 */
package com.belravel.nba.mobile.accounts.api;

public enum AuthenticationType {
  /**
   * TICKETMASTER_HOST has no branch in fromString and no case in toString, so it is written as
   * "NONE" and read back as NONE.
   */
  BELRAVEL, FACEBOOK, TICKETMASTER, TICKETMASTER_ARCHTICS, TICKETMASTER_REGISTER, TICKETMASTER_HOST, AMEX, FIVE_HUNDRED_FRIENDS, GOOGLE, INSTAGRAM, TWITTER, LINKED_IN, VERITIX, ONESPORT, CLEENG, INVISION, VERITIX2, ANONYMOUS, JANRAIN, JANRAIN_REGISTER, SPORTSGROUND, MLSEFACEBOOK, GIGYA, APPLE, NONE, SEATGEEK, AXS;

  /**
   * Each branch upper-cases the input before comparing, so "facebook" and "FaceBook" both give
   * FACEBOOK. Null is checked first because calling toUpperCase on it would throw.
   */
  public static AuthenticationType fromString(String name) {
    if (name == null) {
      return NONE;
    } else if (name.toUpperCase().equals("BELRAVEL")) {
      return BELRAVEL;
    } else if (name.toUpperCase().equals("FACEBOOK")) {
      return FACEBOOK;
    }  else if (name.toUpperCase().equals("TICKETMASTER")) {
      return TICKETMASTER;
    } else if (name.toUpperCase().equals("ONESPORT")) {
      return ONESPORT;
    } else if (name.toUpperCase().equals("CLEENG")) {
      return CLEENG;
    }  else if (name.toUpperCase().equals("AMEX") || name.toUpperCase().equals("AMERICANEXPRESS")) {
      return AMEX;
    } else if (name.toUpperCase().equals("FIVE_HUNDRED_FRIENDS") || name.toUpperCase().equals("FIVEHUNDREDFRIENDS") || name.toUpperCase().equals("500_FRIENDS")) {
      return FIVE_HUNDRED_FRIENDS;
    } else if (name.toUpperCase().equals("GOOGLE")) {
      return GOOGLE;
    } else if (name.toUpperCase().equals("INSTAGRAM")) {
      return INSTAGRAM;
    } else if (name.toUpperCase().equals("TWITTER")) {
      return TWITTER;
    }  else if (name.toUpperCase().equals("LINKEDIN") || name.toUpperCase().equals("LINKED_IN")) {
      return LINKED_IN;
    }  else if (name.toUpperCase().equals("VERITIX")) {
      return VERITIX;
    } else if (name.toUpperCase().equals("INVISION")) {
      return INVISION;
    } else if (name.toUpperCase().equals("VERITIX2")) {
      return VERITIX2;
    } else if (name.toUpperCase().equals("ANONYMOUS")) {
      return ANONYMOUS;
    }else if(name.toUpperCase().equals("JANRAIN")) {
      return JANRAIN;
    }else if(name.toUpperCase().equals("JANRAIN_REGISTER")) {
      return JANRAIN_REGISTER;
    } else if(name.toUpperCase().equals("SPORTSGROUND")) {
      return SPORTSGROUND;
    } else if(name.toUpperCase().equals("MLSEFACEBOOK")) {
      return MLSEFACEBOOK;
    } else if (name.toUpperCase().equals("GIGYA")) {
      return GIGYA;
    } else if (name.toUpperCase().equals("SEATGEEK")) {
      return SEATGEEK;
    } else if (name.toUpperCase().equals("TICKETMASTER_ARCHTICS")) {
      return TICKETMASTER_ARCHTICS;
    } else if (name.toUpperCase().equals("TICKETMASTER_REGISTER")) {
      return TICKETMASTER_REGISTER;
    } else if (name.toUpperCase().equals("AXS")) {
      return AXS;
    } else if (name.toUpperCase().equals("APPLE")) {
      return APPLE;
    } else {
      return NONE;
    }
  }

  /**
   * A static helper, not an override of Enum.toString, so name() still returns the constant name:
   * for AMEX, name() gives "AMEX" while this gives "AMERICANEXPRESS". A null argument throws
   * NullPointerException, as switching on a null enum does.
   */
  public static String toString(AuthenticationType authType) {
    switch(authType) {
      case BELRAVEL:
        return "BELRAVEL";
      case FACEBOOK:
        return "FACEBOOK";
      case TICKETMASTER:
        return "TICKETMASTER";
      case ONESPORT:
        return "ONESPORT";
      case CLEENG:
        return "CLEENG";
      case TWITTER:
        return "TWITTER";
      case GOOGLE:
        return "GOOGLE";
      case INSTAGRAM:
        return "INSTAGRAM";
      case LINKED_IN:
        return "LINKED_IN";
      case AMEX:
        return "AMERICANEXPRESS";
      case FIVE_HUNDRED_FRIENDS:
        return "FIVEHUNDREDFRIENDS";
      case VERITIX:
        return "VERITIX";
      case INVISION:
        return "INVISION";
      case VERITIX2:
        return "VERITIX2";
      case ANONYMOUS:
        return "ANONYMOUS";
      case SPORTSGROUND:
        return "SPORTSGROUND";
      case JANRAIN:
        return "JANRAIN";
      case JANRAIN_REGISTER:
        return "JANRAIN_REGISTER";
      case MLSEFACEBOOK:
        return "MLSEFACEBOOK";
      case GIGYA:
        return "GIGYA";
      case SEATGEEK:
        return "SEATGEEK";
      case TICKETMASTER_ARCHTICS:
        return "TICKETMASTER_ARCHTICS";
      case TICKETMASTER_REGISTER:
        return "TICKETMASTER_REGISTER";
      case AXS:
        return "AXS";
      case APPLE:
        return "APPLE";
      // Reached by NONE and TICKETMASTER_HOST.
      default:
        return "NONE";
    }
  }
}
