package com.belravel.common.android.ui.menu.side;

/**
 * Settings of the side navigation menu.
 */
public class ExpandableNavigationMenu {

    /** Team icon address with "%s" in place of the team's tricode (set by LogoFactory.init). */
    public static String teamIconUrlFormatString;
}
