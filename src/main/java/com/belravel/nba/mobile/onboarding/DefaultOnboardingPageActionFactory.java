package com.belravel.nba.mobile.onboarding;

/**
 * The app's page-action factory for the older onboarding flow (the app adds no actions of its own).
 */
public class DefaultOnboardingPageActionFactory {
}
