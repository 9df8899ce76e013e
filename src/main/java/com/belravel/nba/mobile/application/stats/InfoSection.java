/*
 * Reads one information block of a scorecard from XML: its Name and Expanded attributes, Info
 * name/value pairs from Info children, and two-column PowerplayRow entries from PowerPlay
 * children. Each PowerplayRow builds one Cell from its Name child and one from its Content child.
 * Each of those cells carries Value text plus Bold and Center flags. The getters hand out the
 * lists built by the constructor itself, not copies.
 */
package com.belravel.nba.mobile.application.stats;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfoSection implements Serializable {
    private static final long serialVersionUID = -7054513293011338949L;


    /**
     * Both lists are filled once in the constructor and keep the document order of their child
     * nodes.
     */
    private List<Info> infoList = new ArrayList<>();
    private List<PowerplayRow> powerPlays = new ArrayList<>();

    private String name;
    private boolean expanded;

    public InfoSection(Node node) {
        // Info and PowerPlay children are gathered into separate lists, so their relative order in
        // the XML is not kept.
        List<Node> infoNodeList = node.getChildrenWithName("Info");
        for (Node subNode : infoNodeList) {
            infoList.add(new Info(subNode));
        }
        name = node.getAttributeWithName("Name");
        expanded = node.getBooleanAttributeWithName("Expanded");
        List<Node> powerPlayNodes = node.getChildrenWithName("PowerPlay");
        for (Node powerPlayNode : powerPlayNodes) {
            powerPlays.add(new PowerplayRow(powerPlayNode));
        }
    }

    public List<PowerplayRow> getPowerPlays() {
        return powerPlays;
    }

    public String getName() {
        return name;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public List<Info> getInfoList() {
        return infoList;
    }

    /**
     * As a non-static inner class, each Info holds a reference to its enclosing InfoSection, which
     * Java serialization writes along with it.
     */
    public class Info implements Serializable {
        private static final long serialVersionUID = -7054513293011338959L;

        private String name;
        private String value;

        public Info(Node node) {
            this.name = node.getAttributeWithName("Name");
            this.value = node.getAttributeWithName("Value");
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * PowerplayRow and its nested Cell are inner classes too, so a Cell refers to its row and,
     * through it, to the section.
     */
    public class PowerplayRow implements Serializable {
        private static final long serialVersionUID = -7054513293011338969L;
        private Cell firstColumn;
        private Cell secondColumn;

        PowerplayRow(Node node) {
            firstColumn = new Cell(node.getChildWithName("Name"));
            secondColumn = new Cell(node.getChildWithName("Content"));
        }

        public Cell getFirstColumn() {
            return firstColumn;
        }

        public Cell getSecondColumn() {
            return secondColumn;
        }

        public class Cell implements Serializable {
            private static final long serialVersionUID = -7054513293011338979L;

            private String text;
            private boolean bold;
            private boolean center;

            Cell(Node node) {
                this.text = node.getAttributeWithName("Value");
                this.bold = node.getBooleanAttributeWithName("Bold");
                this.center = node.getBooleanAttributeWithName("Center");
            }

            public String getText() {
                return text;
            }

            public boolean isBold() {
                return bold;
            }

            public boolean isCenter() {
                return center;
            }
        }
    }
}
