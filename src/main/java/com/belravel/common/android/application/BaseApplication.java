package com.belravel.common.android.application;

import android.app.Application;

import com.belravel.common.integration.util.URLResolver;

/**
 * Application base of the framework: keeps the running instance, loads the config at start and
 * holds the URL resolver the app sets up.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    protected URLResolver urlResolver;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        loadConfig();
    }

    /**
     * Subclasses load their config here; it runs in onCreate.
     */
    public void loadConfig() {
    }

}
