package com.belravel.common.android.onboarding.interfaces;

/**
 * Implemented by an application that has an onboarding set-up.
 */
public interface ProvideOnboardingConfig {

    OnboardingConfig provideInstance();
}
