package com.belravel.common.android.interfaces;

/**
 * Something to tell when the signed-in user's profile changes (kept by YinzSSOIntegrationManager).
 */
public interface YCProfileUpdateListener {
}
