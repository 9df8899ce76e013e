/*
 * Parses a filters document into FilterData and checks four things: lookup of a filter by type,
 * the current selections and the query-parameter map, the fallback to the first item when a
 * selection is unknown, and a changed selection. A document with no filters returns null for a
 * lookup.
 */
package com.belravel.nba.mobile.statistics.player.data;

import static com.belravel.common.android.xml.NodeTest.xml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterDataTest {

    /**
     * The Type attributes differ in case ("Scroller", "DROPDOWN"), yet both are found by enum. The
     * dropdown's Selected="1999" is not among its items.
     */
    private static final String FILTERS = "<Filters>"
            + "<Filter Type=\"Scroller\" QueryParam=\"type\" Selected=\"t20\"><Item Id=\"odi\" Name=\"ODI\"/><Item Id=\"t20\" Name=\"T20\"/></Filter>"
            + "<Filter Type=\"DROPDOWN\" QueryParam=\"season\" Selected=\"1999\"><Item Id=\"2024\" Name=\"2024/25\"/><Item Id=\"2023\" Name=\"2023/24\"/></Filter>"
            + "</Filters>";

    @Test
    public void currentSelectionsAreTheQueryParameters() throws Exception {
        FilterData data = new FilterData(xml(FILTERS));
        FilterData.Filter scroller = data.getFilterByType(FilterData.Filter.Type.SCROLLER);
        FilterData.Filter dropdown = data.getFilterByType(FilterData.Filter.Type.DROPDOWN);

        // t20 sits at index 1 of the scroller's items: odi is 0, t20 is 1.
        assertEquals(1, scroller.positionOfItem(data.getCurrentSelection(scroller)));
        // A selected id the filter does not offer falls back to its first item.
        assertEquals("2024", dropdown.currentSelectionId);
        // Keys are the QueryParam values in document order; values are the selected item ids.
        assertEquals("{type=t20, season=2024}", data.getSelections().toString());
        // filterItemsArray holds display names, not ids.
        assertEquals("2023/24", dropdown.filterItemsArray[1]);

        data.setFilterSelection(dropdown, "2023");
        assertEquals("{type=t20, season=2023}", data.getSelections().toString());
        // An id the filter does not offer gives -1.
        assertEquals(-1, dropdown.positionOfItem("1999"));

        assertNull(new FilterData(xml("<Filters/>")).getFilterByType(FilterData.Filter.Type.DROPDOWN));
    }
}
