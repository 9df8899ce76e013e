package com.belravel.common.android.util.tablet;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One cell of a stats table, from a Stat node: its Value and the Type that says how it is drawn.
 */
public class SortStat implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum Type {
        TEXT, LOGO, WL;

        /**
         * "LOGO" (a team logo from the value) and "WL" (a win/loss form string), in any case; any
         * other text, or none, is plain TEXT.
         */
        public static Type fromString(String text) {
            if ("LOGO".equalsIgnoreCase(text)) {
                return LOGO;
            }
            if ("WL".equalsIgnoreCase(text)) {
                return WL;
            }
            return TEXT;
        }
    }

    public String value;
    public Type type;

    public SortStat(Node xml) {
        value = xml.getAttributeWithName("Value");
        type = Type.fromString(xml.getAttributeWithName("Type"));
    }
}
