/*
 * Builds a whole scorecard from its root XML node by walking two wrapper children. Each Inning
 * under Innings becomes an Inning, and each InfoSection under InfoSections becomes an InfoSection,
 * both in document order. It also keeps the texts of the Id and Unavailable children.
 */
package com.belravel.nba.mobile.application.stats;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Scorecard implements Serializable {

    private static final long serialVersionUID = -7054513293011338943L;
    public List<Inning> innings = new ArrayList<>();
    private List<InfoSection> infoSections = new ArrayList<>();
    public String id;
    private String unavailableText;

    public Scorecard(Node rootXml) {
        id = rootXml.getTextForChild("Id");
        // Both wrapper children are used with no null check, so the root is expected to contain
        // Innings and InfoSections.
        Node inningsXml = rootXml.getChildWithName("Innings");
        List<Node> inningNodes = inningsXml.getChildrenWithName("Inning");
        for (Node inningNode : inningNodes) {
            innings.add(new Inning(inningNode));
        }
        Node infoSectionsXml = rootXml.getChildWithName("InfoSections");
        List<Node> infoSectionsList = infoSectionsXml.getChildrenWithName("InfoSection");
        for (Node infoSectionNode : infoSectionsList) {
            infoSections.add(new InfoSection(infoSectionNode));
        }
        unavailableText = rootXml.getTextForChild("Unavailable");
    }

    public List<InfoSection> getInfoSections() {
        return infoSections;
    }

    public String getUnavailableText() {
        return unavailableText;
    }
}
