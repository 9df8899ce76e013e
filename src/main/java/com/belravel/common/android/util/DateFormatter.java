/*
 * Formats dates for display with shared English-locale patterns, and parses feed timestamps by
 * trying a fixed list of ISO 8601 patterns until one takes the whole text. Calls on the shared
 * formatters go through formatDate, which locks each one while it formats, because a
 * SimpleDateFormat keeps mutable state between calls. parseIso8601 and formatTime build fresh
 * formatters on every call.
 */
package com.belravel.common.android.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats of the feeds and screens. Feed times are ISO 8601 (parseIso8601); shown dates
 * and times use the device's time zone.
 */
public class DateFormatter {

    /**
     * The English locale keeps day and month names English on any device; each formatter takes the
     * device's default time zone when it is built, which is when the class loads.
     */
    public static final SimpleDateFormat DATE_FORMATTER_HEADLINE = format("EEEE, MMMM d");
    public static final SimpleDateFormat DATE_FORMATTER_MEDIA_LIST = format("MMM d, yyyy");
    public static final SimpleDateFormat DATE_FORMATTER_DOW_SHORT_NO_YEAR = format("EEE, MMM d");
    public static final SimpleDateFormat DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR = format("EEE, MMM d h:mm a");
    public static final SimpleDateFormat DATE_FORMATTER_DOW_SHORT_NO_YEAR_AUS = format("EEE d MMM");
    public static final SimpleDateFormat DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR_AUS = format("EEE d MMM h:mm a");
    public static final SimpleDateFormat DATE_FORMATTER_MONTH_SHORT_NO_YEAR_AUS = format("d MMM");

    /**
     * Tried in order. XXX takes both Z and +13:00, while XX takes +1300.
     */
    private static final String[] ISO_8601_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ssXX",
            "yyyy-MM-dd'T'HH:mmXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd",
    };

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH);
    }

    /**
     * Reads "2024-02-10T19:30:00+13:00", "...Z", "...+1300", with or without milliseconds; a
     * time without a zone is local time. Anything else throws.
     */
    public static Date parseIso8601(String timestamp) throws ParseException {
        if (timestamp == null) {
            throw new ParseException("no timestamp", 0);
        }
        String text = timestamp.trim();
        for (String pattern : ISO_8601_PATTERNS) {
            // A fresh position for each pattern, because a failed parse leaves its index and error
            // index set.
            ParsePosition position = new ParsePosition(0);
            Date date = format(pattern).parse(text, position);
            // The whole text must be consumed. A timestamp with a time also parses as its leading
            // date under yyyy-MM-dd, but the index stops at 10, so that match is rejected.
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        throw new ParseException("not an ISO 8601 time: " + timestamp, 0);
    }

    public static String formatDate(Date date, SimpleDateFormat formatter) {
        synchronized (formatter) {
            return formatter.format(date);
        }
    }

    /** "7:40 PM", or "7:40" without the am/pm mark. */
    public static String formatTime(Date date, boolean withAmPm) {
        // A new formatter on each call, so no lock is needed here.
        return format(withAmPm ? "h:mm a" : "h:mm").format(date);
    }
}
