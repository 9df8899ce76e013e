/*
 * Parses points table XML through NodeTest.xml and checks the model built from it. A group's count
 * is the smaller of its Count attribute and the stats present, and defaults to the stats present.
 * The team flagged DefaultTeam is the client team. A stat's Type is matched without regard to
 * case, and anything other than LOGO or WL is text.
 */
package com.belravel.common.android.util.tablet;

import static com.belravel.common.android.xml.NodeTest.xml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belravel.nba.mobile.application.pointstable.PointsTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatsGroupsTest {

    @Test
    public void columnCountNeverPassesTheStatsPresent() throws Exception {
        // Trace: Count 9 with 2 stats gives 2, Count 1 gives 1, no Count with 3 stats gives 3; the
        // first Standing's empty group gives 0.
        PointsTable table = new PointsTable(xml("<PointsTableRow Name=\"A\">"
                + "<StatsGroup Count=\"9\"><Stat Value=\"Team\"/><Stat Value=\"Pts\"/></StatsGroup>"
                + "<StatsGroup Count=\"1\"><Stat Value=\"Team\"/><Stat Value=\"Pts\"/></StatsGroup>"
                + "<StatsGroup><Stat Value=\"Team\"/><Stat Value=\"Pts\"/><Stat Value=\"Form\"/></StatsGroup>"
                + "<Standing DefaultTeam=\"true\"><StatsGroup/></Standing><Standing/>"
                + "</PointsTableRow>"));

        // Only the three groups directly under the row count; the groups inside Standing elements
        // go to points.
        assertEquals(3, table.size());
        assertEquals(2, table.get(0).count);
        assertEquals(1, table.get(1).count);
        assertEquals(3, table.get(2).count);
        assertEquals(0, table.points.get(0).get(0).count);
        // the client team is the one flagged DefaultTeam
        assertTrue(table.points.get(0).is_client_team);
        assertFalse(table.points.get(1).is_client_team);
        // The second Standing has no groups and no DefaultTeam flag, so it is empty and not the
        // client team.
        assertTrue(table.points.get(1).isEmpty());
    }

    @Test
    public void statTypeIsLogoOrWinLossInAnyCaseElseText() throws Exception {
        // Types in order are upper LOGO, lower wl, Number and none, which map to LOGO, WL, TEXT
        // and TEXT.
        StatsGroup group = new StatsGroup(xml("<StatsGroup><Stat Value=\"nz\" Type=\"LOGO\"/>"
                + "<Stat Value=\"WL\" Type=\"wl\"/><Stat Value=\"4\" Type=\"Number\"/><Stat Value=\"x\"/></StatsGroup>"));

        List<SortStat.Type> types = new ArrayList<>();
        for (SortStat stat : group) {
            types.add(stat.type);
        }
        assertEquals(List.of(SortStat.Type.LOGO, SortStat.Type.WL, SortStat.Type.TEXT, SortStat.Type.TEXT), types);
        // The value keeps its own case even though the type match ignores case.
        assertEquals("WL", group.get(1).value);
    }
}
