package com.belravel.nba.mobile.data;

import com.belravel.common.android.xml.Node;

/**
 * The team feed's root, e.g. {@code <Team Id="12" TriCode="NZ" FullName="New Zealand">}.
 */
public class TeamData {

    public String id;
    public String triCode;
    public String fullName;

    public TeamData(Node src) {
        id = src.getAttributeWithName("Id");
        triCode = src.getAttributeWithName("TriCode");
        fullName = src.getAttributeWithName("FullName");
    }
}
