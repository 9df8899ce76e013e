package com.belravel.common.android.thirdparty;

/**
 * Starts the third-party integrations of the framework at app start: the single sign-on
 * integration and its profile listeners.
 */
public class YinzThirdPartyIntegrationManager {

    public static void init() {
        YinzSSOIntegrationManager.init();
    }
}
