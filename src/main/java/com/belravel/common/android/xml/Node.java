/*
 * Builds an in-memory tree from an XML pull parser in one pass, then answers lookups over it by
 * exact element and attribute name. The parser keeps two parallel stacks, one of open elements and
 * one of their text buffers; both are pushed on a start tag and popped together on the matching
 * end tag. After parsing, the tree is only read: getChildWithName and getChildrenWithName scan the
 * direct children, and the typed getters build on getAttributeWithName and getTextForChild.
 */
package com.belravel.common.android.xml;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * One element of an XML document read from a feed or a config: its name, attributes, text and
 * child elements. Lookups by name never return null except getChildWithName, which gives null
 * when there is no such child; missing attributes and texts read as "".
 */
public class Node implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public String text = "";
    private final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
    private final ArrayList<Node> children = new ArrayList<>();

    private Node(String name) {
        this.name = name;
    }

    /**
     * Reads a whole document and returns its root element.
     */
    public static Node parse(InputStream in) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the parser detect the encoding from the document itself.
        parser.setInput(in, null);
        return parse(parser);
    }

    private static Node parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        ArrayList<Node> stack = new ArrayList<>();
        ArrayList<StringBuilder> texts = new ArrayList<>();
        Node root = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                Node node = new Node(parser.getName());
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    node.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                // The first start tag becomes the root. Each later one is added to the element
                // open at that moment, so children stay in document order.
                if (stack.isEmpty()) {
                    root = node;
                } else {
                    stack.get(stack.size() - 1).children.add(node);
                }
                stack.add(node);
                texts.add(new StringBuilder());
            } else if ((event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT) && !texts.isEmpty()) {
                // Text goes only to the innermost open element, and text before the root is
                // skipped because no buffer is open yet. Mixed content is joined: in <A> x
                // <B>y</B> z </A>, A gets "x  z" and B gets "y".
                texts.get(texts.size() - 1).append(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                // Pops both stacks together and trims the buffer, so whitespace-only text between
                // child tags becomes "".
                stack.remove(stack.size() - 1).text = texts.remove(texts.size() - 1).toString().trim();
            }
        }
        // A document without any element throws rather than returning null.
        if (root == null) {
            throw new XmlPullParserException("document has no root element");
        }
        return root;
    }

    public Node getChildWithName(String childName) {
        for (Node child : children) {
            // Exact, case-sensitive match; the first such child in document order wins.
            if (child.name.equals(childName)) {
                return child;
            }
        }
        return null;
    }

    public ArrayList<Node> getChildrenWithName(String childName) {
        ArrayList<Node> result = new ArrayList<>();
        for (Node child : children) {
            if (child.name.equals(childName)) {
                result.add(child);
            }
        }
        return result;
    }

    public boolean hasChildWithName(String childName) {
        return getChildWithName(childName) != null;
    }

    public int countChildrenWithName(String childName) {
        return getChildrenWithName(childName).size();
    }

    public String getTextForChild(String childName) {
        Node child = getChildWithName(childName);
        return child == null ? "" : child.text;
    }

    public String getAttributeWithName(String attributeName) {
        String value = attributes.get(attributeName);
        return value == null ? "" : value;
    }

    public boolean getBooleanAttributeWithName(String attributeName) {
        return isTrue(getAttributeWithName(attributeName));
    }

    public boolean getBooleanChildWithName(String childName) {
        return isTrue(getTextForChild(childName));
    }

    /**
     * The value is trimmed before parsing. A missing attribute, "", "1.5" or a number beyond int
     * range all give defaultValue.
     */
    public int getIntAttributeWithName(String attributeName, int defaultValue) {
        try {
            return Integer.parseInt(getAttributeWithName(attributeName).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static boolean isTrue(String value) {
        String v = value.trim();
        // Accepts true and yes in any case, and exactly 1. "0", "", "on" and every other value are
        // false.
        return v.equalsIgnoreCase("true") || v.equals("1") || v.equalsIgnoreCase("yes");
    }
}
