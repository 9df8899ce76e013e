/*
 * Holds up to six stat column values for one scorecard row or header, with an order and a column
 * count. The XML constructor reads attributes Stat0 to Stat5 and lowers count to the number of
 * non-empty values. The second constructor stores every argument exactly as given, without that
 * check. getValueForColumn maps column indexes 0 to 5 onto those fields.
 */
package com.belravel.nba.mobile.application.stats;

import android.text.TextUtils;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

public class CStatsGroup implements Serializable
{
    private static final long serialVersionUID = -7054513293001337943L;
    private static final String ATTR_ORD = "Order";
    private static final String ATTR_CNT = "Count";
    private static final String ATTR_S0 = "Stat0";
    private static final String ATTR_S1 = "Stat1";
    private static final String ATTR_S2 = "Stat2";
    private static final String ATTR_S3 = "Stat3";
    private static final String ATTR_S4 = "Stat4";
    private static final String ATTR_S5 = "Stat5";

    public int order;
    public int count;

    public String stat0;
    public String stat1;
    public String stat2;
    public String stat3;
    public String stat4;
    public String stat5;

    public CStatsGroup(Node xml)
    {
        order = xml.getIntAttributeWithName(ATTR_ORD, 1);
        count = xml.getIntAttributeWithName(ATTR_CNT, 6);
        stat0 = xml.getAttributeWithName(ATTR_S0);
        stat1 = xml.getAttributeWithName(ATTR_S1);
        stat2 = xml.getAttributeWithName(ATTR_S2);
        stat3 = xml.getAttributeWithName(ATTR_S3);
        stat4 = xml.getAttributeWithName(ATTR_S4);
        stat5 = xml.getAttributeWithName(ATTR_S5);
        // TextUtils.isEmpty treats both null and "" as empty; the tally ignores position, so
        // having only Stat0 and Stat3 set still gives 2.
        int nonEmptyStats = 0;
        if (!TextUtils.isEmpty(stat0))
            nonEmptyStats++;
        if (!TextUtils.isEmpty(stat1))
            nonEmptyStats++;
        if (!TextUtils.isEmpty(stat2))
            nonEmptyStats++;
        if (!TextUtils.isEmpty(stat3))
            nonEmptyStats++;
        if (!TextUtils.isEmpty(stat4))
            nonEmptyStats++;
        if (!TextUtils.isEmpty(stat5))
            nonEmptyStats++;

        // count never exceeds the values present: Count=6 with Stat0 to Stat2 set gives min(6, 3)
        // = 3, while Count=2 with all six set stays 2.
        count = Math.min(count, nonEmptyStats);
    }

    public String getValueForColumn(int column) {
        switch(column) {
            case 0:
                return stat0;
            case 1:
                return stat1;
            case 2:
                return stat2;
            case 3:
                return stat3;
            case 4:
                return stat4;
            case 5:
                return stat5;
            default:
                // Out-of-range columns, negatives included, yield an empty string instead of
                // throwing.
                return "";
        }
    }

    /**
     * No clamping happens here, so count may be larger than the number of non-empty stats.
     */
    public CStatsGroup(int order, int count, String stat0, String stat1, String stat2, String stat3, String stat4, String stat5) {
        this.order = order;
        this.count = count;
        this.stat0 = stat0;
        this.stat1 = stat1;
        this.stat2 = stat2;
        this.stat3 = stat3;
        this.stat4 = stat4;
        this.stat5 = stat5;
    }
}
