/*
 * Checks the XML Node model through the same stream parse the app uses: child lookup by name,
 * trimmed texts, CDATA, typed attribute reads with defaults, and what missing parts return. It
 * also checks that a parsed tree survives Java serialization, as needed to pass it in intent
 * extras.
 */
package com.belravel.common.android.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NodeTest {

    /** Parses a document through the stream path the app uses. */
    public static Node xml(String text) throws Exception {
        // Encoding as UTF-8 gives the parser the same characters the string holds.
        return Node.parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * The fixture has padded text, Player elements split by another element, CDATA holding an
     * ampersand, and a non-numeric Order attribute.
     */
    private static final String XML = "<?xml version=\"1.0\"?>\n"
            + "<Team Id=\"7\" IsHome=\"1\" Order=\"x\">\n"
            + "  <Name>\n    Black Caps \n  </Name>\n"
            + "  <Player No=\"3\">A</Player><Other/><Player No=\"5\"><![CDATA[B & C]]></Player>\n"
            + "  <Live>true</Live>\n"
            + "</Team>";

    @Test
    public void readsElementsAttributesAndTexts() throws Exception {
        Node team = xml(XML);

        // Surrounding spaces and newlines are trimmed from the text.
        assertEquals("Black Caps", team.getTextForChild("Name"));
        // Only the Player children are counted; Other between them is skipped.
        assertEquals(2, team.getChildrenWithName("Player").size());
        // CDATA comes through as written, so the ampersand needs no entity.
        assertEquals("B & C", team.getChildrenWithName("Player").get(1).text);
        assertEquals("5", team.getChildrenWithName("Player").get(1).getAttributeWithName("No"));
        assertEquals(7, team.getIntAttributeWithName("Id", 0));
        // The non-numeric x falls back to the given default of 4.
        assertEquals(4, team.getIntAttributeWithName("Order", 4));
        // An attribute of 1 reads as true, and the child text true does too.
        assertTrue(team.getBooleanAttributeWithName("IsHome"));
        assertTrue(team.getBooleanChildWithName("Live"));
    }

    @Test
    public void missingPartsReadAsEmptyOrNull() throws Exception {
        Node team = xml(XML);

        assertNull(team.getChildWithName("Coach"));
        assertFalse(team.hasChildWithName("Coach"));
        // A missing child or attribute reads as an empty string, not null, and a missing child
        // list is empty, not null.
        assertEquals("", team.getTextForChild("Coach"));
        assertEquals("", team.getAttributeWithName("Colour"));
        assertFalse(team.getBooleanAttributeWithName("Colour"));
        assertTrue(team.getChildrenWithName("Coach").isEmpty());
    }

    @Test
    public void survivesSerializationForIntentExtras() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Writing the whole tree through an object stream fails unless every node in it is
            // serializable.
            out.writeObject(xml(XML));
        }
        Node copy = (Node) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        // getChildWithName returns the first match, the Player with No 3.
        assertEquals("3", copy.getChildWithName("Player").getAttributeWithName("No"));
        assertEquals("Black Caps", copy.getTextForChild("Name"));
    }
}
