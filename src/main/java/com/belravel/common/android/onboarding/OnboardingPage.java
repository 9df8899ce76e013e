package com.belravel.common.android.onboarding;

/**
 * Onboarding page types shared by both onboarding flows.
 */
public class OnboardingPage {

    /**
     * What a page or button action asks for, by the value of its "action" key.
     */
    public enum PageActionType {
        LOCATION, MICROPHONE, GIMBAL, BEACON, PUSH, FACEBOOK_LOGIN, NEXT_PAGE, END_ONBOARDING;

        /**
         * The type named by the text (any case), or null for no or an unknown name.
         */
        public static PageActionType fromString(String name) {
            if (name == null) {
                return null;
            }
            for (PageActionType type : values()) {
                if (type.name().equalsIgnoreCase(name.trim())) {
                    return type;
                }
            }
            return null;
        }
    }
}
