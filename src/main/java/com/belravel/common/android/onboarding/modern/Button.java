package com.belravel.common.android.onboarding.modern;

import java.util.HashMap;
import java.util.List;

/**
 * A button of an onboarding page: its text, the page it leads to (none ends onboarding), the
 * actions it runs first and the name of its style.
 */
public class Button {

    private String id;
    private String text;
    private String targetPageId;
    private String unselectedStyle;
    private List<HashMap<String, String>> actions;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getTargetPageId() {
        return targetPageId;
    }

    public String getUnselectedStyle() {
        return unselectedStyle;
    }

    public List<HashMap<String, String>> getActions() {
        return actions;
    }
}
