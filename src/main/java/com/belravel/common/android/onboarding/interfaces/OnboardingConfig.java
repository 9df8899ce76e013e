package com.belravel.common.android.onboarding.interfaces;

/**
 * An onboarding set-up: tells whether there are onboarding pages the user has not seen.
 */
public interface OnboardingConfig {

    boolean hasOnBoardingPagesToShow();
}
