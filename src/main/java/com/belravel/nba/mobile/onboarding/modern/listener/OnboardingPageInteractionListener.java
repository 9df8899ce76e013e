package com.belravel.nba.mobile.onboarding.modern.listener;

import java.util.HashMap;
import java.util.List;

/**
 * What an onboarding page tells its host: a button or skip was tapped (with the page to go to and
 * the actions to run), or the page's own actions are to run as it opens.
 */
public interface OnboardingPageInteractionListener {

    void onButtonClick(String type, List<HashMap<String, String>> actions);

    void onSkipClick(String type);

    void onLaunchActions(String type, List<HashMap<String, String>> actions);
}
